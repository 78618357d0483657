// Stand-in for the Umeng update SDK's UmengUpdateAgent (a remote service, discontinued by Umeng):
// every check answers "no newer version" to the listener current when the answer arrives.
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {
    /** Umeng's UpdateStatus.No: the installed version is the latest. */
    private static final int STATUS_NO_UPDATE = 1;

    private static volatile UmengUpdateListener listener;

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    public static void update(Context context) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                UmengUpdateListener current = listener;
                if (current != null) {
                    current.onUpdateReturned(STATUS_NO_UPDATE, null);
                }
            }
        });
    }
}
