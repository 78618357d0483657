/*
 * Writes a bitmap as a JPEG at quality 100 to the given path, printing and swallowing any
 * IOException so the caller gets no sign of the failure.
 */
package com.caldevik.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.IOException;

/**
 * 保存拍照得到的图片.
 */
public class BitmapSaver {

    public static void save(Context context, String path, Bitmap bitmap) {
        try {
            FileNameUtils.saveBitmap(context, path, bitmap, 100);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
