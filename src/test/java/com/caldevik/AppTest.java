package com.caldevik;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.caldevik.service.HelperService;
import com.caldevik.storage.AppStore;
import com.caldevik.stubserver.StubServer;
import com.caldevik.ui.SplashActivity;
import com.caldevik.ui.home.MainActivity;
import com.caldevik.ui.login.LoginActivity;
import com.caldevik.utils.EventBusHolder;
import com.squareup.otto.Bus;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as the launcher starts it, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
    }

    @Before
    public void resetState() throws Exception {
        server.reset();
        setStatic(AppStore.class, "mainDb", null);
        setStatic(AppStore.class, "userDb", null);
        AppStore.setCurrentRole(-1);
        setStatic(EventBusHolder.class, "bus", new Bus());
    }

    static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Idles the main looper until the condition holds (replies come on other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets the main looper's timers run for the given time. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits for the next activity the app starts, and runs it. */
    public static <T extends Activity> T next(Class<T> type) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = app.getNextStartedActivity()) != null);
        if (!started[0].getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("started " + started[0].getComponent().getClassName() + ", not " + type.getName());
        }
        startServices();
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** Creates the services the app started, and lets activities bind to them. */
    public static void startServices() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent intent;
        while ((intent = app.getNextStartedService()) != null) {
            Service service = Robolectric.buildService(HelperService.class, intent).create().get();
            app.setComponentNameAndServiceForBindService(
                    new ComponentName(RuntimeEnvironment.getApplication(), HelperService.class), service.onBind(intent));
        }
    }

    /** Starts the launcher activity and lets its delay run. */
    public static SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        startServices();
        idleFor(1000);
        return splash;
    }

    /** Types into LoginActivity's own fields and presses its button; tab 0 parent, 1 teacher, 2 principal. */
    public static void typeLogin(LoginActivity login, String account, String password, int tab) {
        ((TabLayout) login.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        ((EditText) login.findViewById(R.id.et_phone)).setText(account);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
    }

    /** From the start to the home screen. */
    public static MainActivity logIn(String account, String password, int tab) {
        launch();
        LoginActivity login = next(LoginActivity.class);
        typeLogin(login, account, password, tab);
        return next(MainActivity.class);
    }

    /** The texts on screen, one a line. */
    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder();
        texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    static void texts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = view instanceof EditText ? "[" + ((EditText) view).getHint() + "] " + ((EditText) view).getText()
                    : ((TextView) view).getText();
            if (text.length() > 0) {
                out.append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
