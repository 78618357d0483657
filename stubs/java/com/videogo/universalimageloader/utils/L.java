// Stand-in for the Ezviz SDK's repackaged Universal-Image-Loader logger L: error logs through android.util.Log.
package com.videogo.universalimageloader.utils;

import android.util.Log;

public final class L {
    private static final String TAG = "ImageLoader";

    private L() {
    }

    public static void e(String message, Object... args) {
        if (args != null && args.length > 0) {
            message = String.format(message, args);
        }
        Log.e(TAG, message);
    }
}
