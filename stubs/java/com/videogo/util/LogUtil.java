// Stand-in for the Ezviz SDK's LogUtil: logs through android.util.Log.
package com.videogo.util;

import android.util.Log;

public class LogUtil {

    public static void infoLog(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void debugLog(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
