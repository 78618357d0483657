/*
 * Writes a bitmap as a JPEG under a "wosbb" folder on external storage. It then hands the file
 * path to MediaScanRunnable on the UI thread.
 */
package com.caldevik.ui.growthdiary;

import android.graphics.Bitmap;
import android.os.Environment;

import com.caldevik.utils.BitmapSaver;
import com.caldevik.utils.FileNameUtils;
import com.caldevik.utils.Logger;

import java.io.File;

class SaveBitmapTask implements Runnable {
    final Bitmap bitmap;
    final PublishToDiaryActivity activity;

    SaveBitmapTask(PublishToDiaryActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        String rootDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "wosbb" + File.separator;
        File fileDir = new File(rootDir);
        if (!fileDir.exists()) {
            // mkdir creates only this last folder level; the storage root must already exist.
            fileDir.mkdir();
        }
        String fileName = rootDir + FileNameUtils.generateFileName() + ".jpg";
        BitmapSaver.save(this.activity, fileName, this.bitmap);
        Logger.debug("path:" + fileName);
        // The grid update must run on the main thread, so it goes through runOnUiThread.
        this.activity.runOnUiThread(new MediaScanRunnable(this, fileName));
    }
}
