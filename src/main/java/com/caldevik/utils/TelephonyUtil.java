/*
 * Builds a one-line text giving the device model, brand, Android SDK level and the app's package
 * name.
 */
package com.caldevik.utils;

import android.content.Context;
import android.os.Build;

/**
 * 设备信息, 用于日志.
 */
public class TelephonyUtil {

    public static String getInfo(Context context) {
        return "model:" + Build.MODEL + ", brand:" + Build.BRAND + ", sdk:" + Build.VERSION.SDK_INT
                + ", package:" + context.getPackageName();
    }
}
