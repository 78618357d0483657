/*
 * Finishes a saved camera photo: it announces the file to the media scanner so it can show up in
 * the gallery, shows it in the head image view, then starts the upload through the activity.
 */
package com.caldevik.ui.home;

import android.content.Intent;
import android.net.Uri;

import com.squareup.picasso.Picasso;
import com.caldevik.utils.ImageTransform;

import java.io.File;

class HeadImageUpdateRunnable implements Runnable {

    final SaveBitmapTask owner;
    final String path;

    HeadImageUpdateRunnable(SaveBitmapTask owner, String path) {
        this.owner = owner;
        this.path = path;
    }

    @Override
    public void run() {
        // 通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(path));
        intent.setData(uri);
        owner.activity.sendBroadcast(intent);

        // The preview is loaded from the saved file on disk, fitted to the view and
        // center-cropped, before the upload is requested.
        Picasso.with(owner.activity).load(new File(path)).fit().centerCrop().transform(new ImageTransform(5000, 0)).into(owner.activity.ivHead);
        owner.activity.uploadHeadImage(path);
    }

}
