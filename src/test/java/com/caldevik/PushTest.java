/*
 * Checks that the push SDK's boot receiver registers a client with the server only when an app key
 * is set and push is started. boot points the SDK at the stub server, sets its static keys and
 * start flag, then sends ACTION_BOOT_COMPLETED; clients() reads back what the server recorded.
 * Because the keys are static, clearKeys resets them after each test.
 */
package com.caldevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.caldevik.stubserver.StubServer;
import com.oblatix.push.sdk.OblatixPushSDK;
import com.oblatix.push.sdk.net.HttpUtils;
import com.oblatix.push.sdk.utils.OblatixPushUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The push SDK's boot receiver: it fetches a client id from the push server only when keyed and started. */
public class PushTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void clearKeys() {
        // These fields are static, so without this reset a later test would boot with the keys
        // left from an earlier one.
        OblatixPushSDK.mAppKey = null;
        OblatixPushSDK.mAppScrete = null;
    }

    @Test
    public void withKeysAndPushOnTheBootBroadcastFetchesAClientId() {
        boot("key1", "secret1", true);
        // Waits for both the locally stored client id and the server's record, since either may
        // appear first.
        waitUntil(() -> OblatixPushUtils.getClientId(app) != null && !clients().isEmpty());
        JSONObject client = (JSONObject) clients().values().iterator().next();
        assertEquals(client.getString("clientId"), OblatixPushUtils.getClientId(app));
        assertEquals("key1", client.getString("appKey"));
        assertEquals("secret1", client.getString("token"));
    }

    @Test
    public void withoutKeysOrWithPushOffTheBootBroadcastAsksNothing() throws Exception {
        boot(null, null, true);
        boot("key1", "secret1", false);
        // When no request is expected there is nothing to wait for, so a fixed pause gives any
        // stray request time to reach the server.
        Thread.sleep(500);
        assertTrue(clients().isEmpty());
    }

    private void boot(String key, String secret, boolean start) {
        // The service URL must point at the stub server before the broadcast triggers a request.
        HttpUtils.CLIENT_SERVICE_URL = "http://" + StubServer.HOST + ":" + StubServer.PORT;
        OblatixPushSDK.mAppKey = key;
        OblatixPushSDK.mAppScrete = secret;
        OblatixPushUtils.setStartPush(app, start);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Lets the looper deliver the queued broadcast before the test continues.
        idleFor(0);
    }

    private static JSONObject clients() {
        return server.data().getJSONObject("push").getJSONObject("clients");
    }
}
