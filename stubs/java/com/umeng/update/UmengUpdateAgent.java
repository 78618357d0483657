// Stand-in for the Umeng update SDK's UmengUpdateAgent (a remote service, discontinued by Umeng): asks the app's
// server (the string resource server_url, path umeng/update) for the latest version of the app and compares its
// versionCode with the installed one; the answer goes, on the main thread, to the listener current when it arrives.
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UmengUpdateAgent {
    /** Umeng's UpdateStatus: Yes (a newer version), No (the installed one is the latest), Timeout (no answer). */
    private static final int STATUS_UPDATE = 0, STATUS_NO_UPDATE = 1, STATUS_TIMEOUT = 3;

    private static volatile UmengUpdateListener listener;

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    public static void update(Context context) {
        final Context app = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                int status;
                UpdateResponse response = null;
                try {
                    JSONObject latest = new JSONObject(fetch(app.getString(app.getResources()
                            .getIdentifier("server_url", "string", app.getPackageName())) + "umeng/update"));
                    int installed = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
                    if (latest.getInt("versionCode") > installed) {
                        status = STATUS_UPDATE;
                        response = new UpdateResponse();
                    } else {
                        status = STATUS_NO_UPDATE;
                    }
                } catch (Exception e) {
                    status = STATUS_TIMEOUT;
                }
                answer(status, response);
            }
        }, "umeng-update").start();
    }

    private static String fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    private static void answer(final int status, final UpdateResponse response) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                UmengUpdateListener current = listener;
                if (current != null) {
                    current.onUpdateReturned(status, response);
                }
            }
        });
    }
}
