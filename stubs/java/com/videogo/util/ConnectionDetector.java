// Stand-in for the Ezviz SDK's ConnectionDetector: the kind of the active network (3 = Wi-Fi, else 0).
package com.videogo.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionDetector {
    private static final int WIFI = 3;
    private static final int OTHER = 0;

    public static int getConnectionType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
            if (info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI) {
                return WIFI;
            }
        } catch (Exception e) {
            // no permission or no service: unknown
        }
        return OTHER;
    }
}
