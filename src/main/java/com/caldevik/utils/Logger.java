/*
 * Writes to Android's log under one fixed tag, only while the static debug flag is true. A null
 * message is logged as "null".
 */
package com.caldevik.utils;

import android.util.Log;

/**
 * 日志输出.
 */
public class Logger {
    private static final String TAG = "wosbb";
    public static boolean debug = true;

    public static void debug(String message) {
        if (debug) {
            Log.d(TAG, String.valueOf(message));
        }
    }

    public static void info(String message) {
        if (debug) {
            Log.i(TAG, String.valueOf(message));
        }
    }
}
