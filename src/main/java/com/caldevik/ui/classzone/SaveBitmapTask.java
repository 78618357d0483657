/*
 * Writes a bitmap to a jpg in a fixed folder on external storage. It then hands the file's path to
 * MediaScanTask on the UI thread.
 */
package com.caldevik.ui.classzone;

import android.graphics.Bitmap;
import android.os.Environment;

import com.caldevik.utils.BitmapSaver;
import com.caldevik.utils.FileNameUtils;
import com.caldevik.utils.Logger;

import java.io.File;

class SaveBitmapTask implements Runnable {
    final PublishToClassActivity activity;
    final Bitmap bitmap;

    SaveBitmapTask(PublishToClassActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        String pathStr = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "wosbb" + File.separator;
        File dir = new File(pathStr);
        // mkdir creates only this last folder, so the external storage root must already exist.
        if (!dir.exists()) dir.mkdir();
        // For example, root "/sdcard" gives "/sdcard/wosbb/<generated name>.jpg".
        final String path = pathStr + FileNameUtils.generateFileName() + ".jpg";
        BitmapSaver.save(activity, path, bitmap);
        Logger.debug("path:" + path);

        // The follow-up changes the adapter's backing list, so it is posted to the UI thread
        // rather than run here.
        activity.runOnUiThread(new MediaScanTask(this, path));
    }
}
