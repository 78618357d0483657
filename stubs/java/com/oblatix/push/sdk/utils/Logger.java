// Stand-in for the Oblatix push SDK's Logger (missing from the SDK fragment in src/main): logs through android.util.Log.
package com.oblatix.push.sdk.utils;

import android.util.Log;

public class Logger {
    private static final String PREFIX = "OblatixPush_";

    public static String makeLogTag(Class<?> clazz) {
        return PREFIX + clazz.getSimpleName();
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
