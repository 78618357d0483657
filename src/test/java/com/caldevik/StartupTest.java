/*
 * Checks the launch path under Robolectric. With nothing saved, the splash leads to the login
 * screen with its three tabs and both inputs. A saved login the server refuses is wiped from
 * UserStore and AppStore. The application's uncaught-exception handler passes errors on to the
 * handler installed before it. Launching also fills PublicCodeStore from the server data.
 */
package com.caldevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.caldevik.bean.User;
import com.caldevik.storage.AppStore;
import com.caldevik.storage.PublicCodeStore;
import com.caldevik.storage.UserStore;
import com.caldevik.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The launcher: splash, its saved-login check, and the helper service it starts. */
public class StartupTest extends AppTest {
    /**
     * The Robolectric application. The stores read and write through it, and the exception test
     * casts it to MyApplication.
     */
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void withoutSavedLoginTheSplashOpensTheLoginScreen() {
        launch();
        String screen = screen(next(LoginActivity.class));
        assertTrue(screen, screen.contains("家长") && screen.contains("老师") && screen.contains("校长"));
        assertTrue(screen, screen.contains("[请输入账号]") && screen.contains("[请输入密码]") && screen.contains("登录"));
    }

    @Test
    public void aSavedLoginTheServerRefusesIsClearedAndLeadsToLogin() {
        User saved = new User();
        saved.setUserName("13800000001");
        // A password the server refuses. With keep-login set to true, the splash tries this saved
        // login instead of going straight to the login screen.
        saved.setPassword("not-the-hash");
        saved.setUserType("3");
        AppStore.saveKeepLogin(context, true);
        UserStore.saveUser(context, saved);

        launch();
        next(LoginActivity.class);
        assertNull(UserStore.getUser(context));
        // A role of -1 is what AppStore reports once the saved login has been cleared.
        assertEquals(-1, AppStore.getRole(context));
    }

    @Test
    public void anUncaughtExceptionStillReachesTheSystemsHandler() throws Exception {
        Throwable[] caught = new Throwable[1];
        // Set before MyApplication.onCreate so that it is the default the app's handler wraps. The
        // one-element array lets the lambda hand the exception back out of the thread.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> caught[0] = e);
        ((MyApplication) context).onCreate(); // the app's handler goes over the system's
        Thread thread = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        thread.start();
        // The uncaught handler runs in the failing thread before that thread ends, so after join,
        // caught[0] has been set.
        thread.join();
        assertEquals("boom", caught[0].getMessage());
    }

    @Test
    public void theHelperServiceFetchesThePublicCodesIntoTheirStore() {
        launch();
        waitUntil(() -> !PublicCodeStore.getAll(context).isEmpty());
        // Only entries with kindId "2" are expected in the store, so the stored count must equal
        // the number of such entries in the server data.
        assertEquals(server.data().getJSONArray("publicCodes").stream()
                        .filter(c -> "2".equals(((com.alibaba.fastjson.JSONObject) c).getString("kindId"))).count(),
                PublicCodeStore.getAll(context).size());
        assertEquals("爸爸", PublicCodeStore.getAll(context).get(0).getPublicName());
    }
}
