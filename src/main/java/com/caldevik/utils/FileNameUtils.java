/*
 * Builds millisecond-timestamp file names and writes bitmaps to a file path as JPEG.
 */
package com.caldevik.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片文件名与保存.
 */
public class FileNameUtils {

    public static String generateFileName() {
        // Two calls in the same millisecond return the same name.
        return String.valueOf(System.currentTimeMillis());
    }

    public static void saveBitmap(Context context, String destPath, Bitmap bitmap, int quality) throws IOException {
        File file = new File(destPath);
        // Creates any missing parent directories. The result of mkdirs is ignored, so a failure
        // shows up as the FileOutputStream exception.
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } finally {
            // Closing in finally releases the file even when compress throws.
            out.close();
        }
    }
}
