// Stand-in for the Oblatix push SDK's OblatixPushUtils (missing from the SDK fragment in src/main): the
// persisted "push started" flag, and creation of the push client, which asks the push server for a client id
// through the fragment's own ClientIdRequest, HttpUtils and JSONUtils. (The MQTT connection that would follow
// is not part of the fragment and is not made.)
package com.oblatix.push.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.oblatix.push.sdk.OblatixPushSDK;
import com.oblatix.push.sdk.net.HttpUtils;
import com.oblatix.push.sdk.net.JSONUtils;
import com.oblatix.push.sdk.net.request.ClientIdRequest;
import com.oblatix.push.sdk.net.response.ClientIdData;

import org.json.JSONObject;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public class OblatixPushUtils {
    private static final String TAG = Logger.makeLogTag(OblatixPushUtils.class);
    private static final String PREFS = "oblatix_push";
    private static final String KEY_START_PUSH = "start_push";
    private static final String KEY_CLIENT_ID = "client_id";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String CLIENT_TYPE = "android";
    private static final String SDK_VERSION = "1.0";
    private static final int MAX_TRIES = 3;

    private static final AtomicBoolean creating = new AtomicBoolean(false);
    private static volatile String clientId;

    public static boolean getStartPush(Context context) {
        return prefs(context).getBoolean(KEY_START_PUSH, false);
    }

    public static void setStartPush(Context context, boolean start) {
        prefs(context).edit().putBoolean(KEY_START_PUSH, start).commit();
    }

    /** The client id the push server gave, or null before the first successful actionCreate(). */
    public static String getClientId(Context context) {
        String id = clientId;
        return id != null ? id : prefs(context).getString(KEY_CLIENT_ID, null);
    }

    /** Creates the push client in the background: requests a client id and keeps it. */
    public static void actionCreate(Context context) {
        if (!creating.compareAndSet(false, true)) {
            return; // already being created
        }
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    requestClientId(appContext);
                } finally {
                    creating.set(false);
                }
            }
        }, "OblatixPush-create");
        thread.setDaemon(true);
        thread.start();
    }

    private static void requestClientId(Context context) {
        ClientIdRequest request = new ClientIdRequest();
        request.setAppKey(OblatixPushSDK.mAppKey);
        request.setToken(OblatixPushSDK.mAppScrete);
        request.setClientType(CLIENT_TYPE);
        request.setDeviceId(deviceId(context));
        request.setVersion(SDK_VERSION);

        DelayTime.setTimes(0);
        for (int attempt = 1; attempt <= MAX_TRIES; attempt++) {
            JSONObject reply = HttpUtils.post(HttpUtils.CLIENT_ID_URL, request.getMap(), null);
            ClientIdData data = JSONUtils.isHttpSuccess(reply) ? JSONUtils.getClientIdData(reply) : null;
            if (data != null) {
                clientId = data.getClientId();
                prefs(context).edit().putString(KEY_CLIENT_ID, clientId).commit();
                Logger.d(TAG, "client id received");
                DelayTime.setTimes(0);
                return;
            }
            DelayTime.increase();
            Logger.d(TAG, "no client id, try " + attempt + " of " + MAX_TRIES);
            if (attempt < MAX_TRIES) {
                try {
                    Thread.sleep(DelayTime.getWaitingTime() * 1000L);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    /** ANDROID_ID, or (where the device has none) an id made once and kept in the preferences. */
    private static String deviceId(Context context) {
        String id = null;
        try {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            // no settings provider: fall back below
        }
        if (id == null || id.isEmpty()) {
            id = prefs(context).getString(KEY_DEVICE_ID, null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs(context).edit().putString(KEY_DEVICE_ID, id).commit();
            }
        }
        return id;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
