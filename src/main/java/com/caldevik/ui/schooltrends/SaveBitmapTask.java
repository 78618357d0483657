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

    SaveBitmapTask(PublishToSchoolTrendsActivity ps, Bitmap sourceBitmap) {
        activity = ps;
        bitmap = sourceBitmap;
    }

    public void run()
    {
        String dir = (new StringBuilder()).append(Environment.getExternalStorageDirectory().getAbsolutePath()).append(File.separator).append("wosbb").append(File.separator).toString();
        File dirFile = new File(dir);
        if (!dirFile.exists()) {
        	dirFile.mkdir();
        }
        
        final String path = (new StringBuilder()).append(dir).append(FileNameUtils.generateFileName()).append(".jpg").toString();
        
        BitmapSaver.save(activity, path, bitmap);
        

        Logger.debug((new StringBuilder()).append("path:").append(path).toString());
        activity.runOnUiThread(new ScanFileRunnable(this, path));
    }
}
