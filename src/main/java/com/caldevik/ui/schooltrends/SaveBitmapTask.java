/*
 * Writes a bitmap to a new JPEG file in a folder on external storage, then posts the file path
 * back to the UI thread through ScanFileRunnable.
 */
package com.caldevik.ui.schooltrends;

import android.graphics.Bitmap;
import android.os.Environment;

import com.caldevik.utils.BitmapSaver;
import com.caldevik.utils.FileNameUtils;
import com.caldevik.utils.Logger;

import java.io.File;

class SaveBitmapTask implements Runnable {
    final PublishToSchoolTrendsActivity activity;

    final Bitmap bitmap;

    SaveBitmapTask(PublishToSchoolTrendsActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    public void run()
    {
        String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "wosbb" + File.separator;
        File dirFile = new File(dir);
        // mkdir creates only this last folder level, directly under the external storage root.
        if (!dirFile.exists()) {
        	dirFile.mkdir();
        }
        
        final String path = dir + FileNameUtils.generateFileName() + ".jpg";
        
        BitmapSaver.save(activity, path, bitmap);
        

        Logger.debug("path:" + path);
        // The follow-up is posted with runOnUiThread, so it runs on the main thread whichever
        // thread ran this task.
        activity.runOnUiThread(new ScanFileRunnable(this, path));
    }
}
