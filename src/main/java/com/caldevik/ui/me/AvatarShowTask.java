/*
 * Runs on the UI thread after AvatarSaveTask has written the avatar. It broadcasts a media scan
 * for the file, shows the image in the fragment's head image view through Picasso with an
 * ImageTransform, and then starts the upload through the fragment.
 */
package com.caldevik.ui.me;

import android.content.Intent;
import android.net.Uri;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.caldevik.utils.ImageTransform;

import java.io.File;

class AvatarShowTask implements Runnable {

	final AvatarSaveTask saveTask;
	final String path;

	AvatarShowTask(AvatarSaveTask avatarSaveTask, String savePath) {
		saveTask = avatarSaveTask;
		path = savePath;
	}

	@Override
	public void run() {
		// Checked again because the fragment can detach between the moment this task is posted and
		// the moment it runs.
		if (saveTask.fragment.getActivity() == null) {
			return;
		}
		// Let the media scanner pick up the saved image
		Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		File file = new File(path);

		Uri contentUri = Uri.fromFile(file);
		mediaScanIntent.setData(contentUri);
		saveTask.fragment.getActivity().sendBroadcast(mediaScanIntent);

		Transformation transformation = new ImageTransform(5000, 0);
		Picasso.with(saveTask.fragment.getActivity()).load(new File(path)).fit().centerCrop()
				.transform(transformation).into(saveTask.fragment.ivHead);
		saveTask.fragment.uploadHeadImage(path);
	}
}
