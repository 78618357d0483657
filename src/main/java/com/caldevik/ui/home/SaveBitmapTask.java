/*
 * Saves a bitmap as a JPEG under a "wosbb" folder on external storage. It then hands the saved
 * path to a HeadImageUpdateRunnable, which runs on the activity's UI thread.
 */
package com.caldevik.ui.home;

import android.graphics.Bitmap;
import android.os.Environment;

import com.caldevik.utils.BitmapSaver;
import com.caldevik.utils.FileNameUtils;
import com.caldevik.utils.Logger;

import java.io.File;

class SaveBitmapTask implements Runnable {
    final MyChildrenActivity activity;

    final Bitmap bitmap;

    SaveBitmapTask(MyChildrenActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "wosbb"  + File.separator;
        File file = new File(path);
        // Only the last directory level is created here, so the external storage root must already
        // exist.
        if (!file.exists()) {
            file.mkdir();
        }
        // The path already ends with a separator, so this gives the folder, then a generated name,
        // then ".jpg".
        path = path + FileNameUtils.generateFileName() + ".jpg";
        BitmapSaver.save(activity, path, bitmap);
        Logger.debug("path:" + path);
        // runOnUiThread makes the head-image update run on the main thread, whatever thread run()
        // was called on.
        activity.runOnUiThread(new HeadImageUpdateRunnable(this, path));
    }
}
