/*
 * Background job that writes a chosen avatar bitmap to a jpg in a folder on external storage. It
 * then hands the file path to AvatarShowTask on the UI thread, which shows and uploads the image.
 */
package com.caldevik.ui.me;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;

import com.caldevik.utils.BitmapSaver;
import com.caldevik.utils.FileNameUtils;
import com.caldevik.utils.Logger;

import java.io.File;

class AvatarSaveTask implements Runnable {

	final Bitmap bitmap;
	final MeFragment fragment;

	AvatarSaveTask(MeFragment meFragment, Bitmap b) {
		fragment = meFragment;
		bitmap = b;
	}

	public void run() {
		String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "wosbb"
				+ File.separator;
		File dir = new File(savePath);
		if (!dir.exists()) {
			dir.mkdir();
		}
		String path = savePath + FileNameUtils.generateFileName() + ".jpg";
		BitmapSaver.save(fragment.getActivity(), path, bitmap);
		Logger.debug("path:" + path);

		Activity activity = fragment.getActivity();
		// The fragment may have been detached while the file was written; then getActivity is
		// null, and the image is neither shown nor uploaded.
		if (activity != null) {
			activity.runOnUiThread(new AvatarShowTask(this, path));
		}
	}
}
