/*
 * Shows short toasts; the last toast is kept in a static field so each new one cancels it instead
 * of waiting in the queue.
 */
package com.caldevik.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 显示短提示.
 */
public class ToastUtils {
    private static Toast toast;

    public static void show(Context context, String message) {
        if (toast != null) {
            toast.cancel();
        }
        // The application context keeps the static toast from holding on to an Activity.
        toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void show(Context context, int resId) {
        show(context, context.getString(resId));
    }
}
