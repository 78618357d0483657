package com.caldevik;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.caldevik.service.HelperService;
import com.caldevik.storage.AppStore;
import com.caldevik.stubserver.StubServer;
import com.caldevik.ui.SplashActivity;
import com.caldevik.ui.home.MainActivity;
import com.caldevik.ui.login.LoginActivity;
import com.caldevik.utils.EventBusHolder;
import com.litesuits.orm.LiteOrm;
import com.squareup.otto.Bus;
import com.umeng.update.UmengUpdateAgent;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * Runs the app as the launcher starts it, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * One server for all tests of the class; it is reset before each test.
     */
    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
    }

    /** A test class in another Robolectric sandbox (e.g. another graphics mode) starts its own server. */
    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void resetState() throws Exception {
        // Statics survive from one test to the next in the same JVM. Each one the app caches is
        // put back as a fresh launch has it.
        server.reset();
        setStatic(AppStore.class, "mainDb", null);
        setStatic(AppStore.class, "userDb", null);
        AppStore.setCurrentRole(-1);
        setStatic(EventBusHolder.class, "bus", new Bus());
        // A click debounced at the end of the previous test would otherwise swallow the first
        // click of this one.
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        // No update listener left by an earlier test is called.
        setStatic(UmengUpdateAgent.class, "listener", null);
        // a fresh install: no database stays open from the test before
        Field databases = LiteOrm.class.getDeclaredField("INSTANCES");
        databases.setAccessible(true);
        ((Map<?, ?>) databases.get(null)).clear();
    }

    /** The next test's application hands uncaught exceptions on to no handler of this one. */
    @After
    public void forgetTheCrashHandler() {
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Idles the main looper until the condition holds (replies come on other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        // Gives up after 15 seconds of wall-clock time.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Each round runs all due main-thread work and then checks. The 20 ms sleep gives
            // background threads time to post their replies.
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

    /** Runs the main thread's tasks one at a time until the condition holds; later replies stay queued. */
    public static void runUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Yields while the looper is idle, so replies can arrive. Running one task per check
            // means the loop stops right after the task that made the condition true.
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.yield();
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
    }

    /** Lets the replies still on their way arrive. */
    public static void settle() {
        // With no condition to wait for, it keeps idling for 300 ms of wall time.
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            // A true condition makes waitUntil a single idle pass.
            waitUntil(() -> true);
        }
    }

    /** Whether Picasso has put an image into the view (it hands results over after a delay of the paused clock). */
    public static boolean loaded(ImageView view) {
        // Advances the paused clock past the delivery delay before the view is checked.
        idleFor(300);
        return view.getDrawable() != null;
    }

    /** Lets the main looper's timers run for the given time. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits for the next activity the app starts, and runs it. */
    public static <T extends Activity> T next(Class<T> type) {
        Activity activity = next();
        if (!type.isInstance(activity)) {
            throw new AssertionError("started " + activity.getClass().getName() + ", not " + type.getName());
        }
        return type.cast(activity);
    }

    /** Waits for the next activity the app starts (by an intent naming its class), and runs it. */
    @SuppressWarnings("unchecked")
    public static Activity next() {
        Intent intent = nextIntent();
        // Services the previous screen started are created first, so the new activity can bind to
        // them during setup.
        startServices();
        try {
            // Only intents with an explicit component work. An implicit intent throws
            // NullPointerException here.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start, postCreate, resume and visible.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the next intent the app starts an activity with (e.g. the dialer's). */
    public static Intent nextIntent() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda keep the intent it polled.
        waitUntil(() -> (started[0] = app.getNextStartedActivity()) != null);
        return started[0];
    }

    /** Clicks a view once the clicks before it are done (the views' listeners debounce). */
    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Clicks the view once the clicks before it are done (the views' listeners debounce). */
    public static void click(View view) {
        // Idling first runs earlier posted work, including the debounce reset. Idling after
        // finishes the click's own effects.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the text into the activity's field. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Presses the positive button of the latest dialog and lets the replies arrive. */
    public static void confirm() {
        press();
        settle();
    }

    /** Presses the positive button of the latest dialog. */
    public static void press() {
        // Handles both the support and the platform AlertDialog. Any other dialog throws
        // ClassCastException.
        Dialog dialog = ShadowDialog.getLatestDialog();
        (dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE)).performClick();
    }

    /** The row of a list or grid that shows the text. */
    public static View row(Activity activity, String text) {
        AbsListView[] list = new AbsListView[1];
        int[] position = new int[1];
        waitUntil(() -> find(activity.getWindow().getDecorView(), text, list, position));
        // Turns the adapter position back into an index among the laid-out children.
        return list[0].getChildAt(position[0] - list[0].getFirstVisiblePosition());
    }

    /** Taps the row of a list or grid that shows the text. */
    public static void tapItem(Activity activity, String text) {
        AbsListView[] list = new AbsListView[1];
        int[] position = new int[1];
        waitUntil(() -> find(activity.getWindow().getDecorView(), text, list, position));
        list[0].performItemClick(list[0].getChildAt(position[0] - list[0].getFirstVisiblePosition()), position[0],
                list[0].getItemIdAtPosition(position[0]));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The innermost list or grid whose row shows the text. */
    static boolean find(View view, String text, AbsListView[] list, int[] position) {
        // Children are searched first, so a nested list wins over the list that contains it.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (find(((ViewGroup) view).getChildAt(i), text, list, position)) {
                    return true;
                }
            }
        }
        // Only shown lists are searched, and only their laid-out rows, so a row scrolled out of
        // view is never found.
        if (view instanceof AbsListView && view.isShown()) {
            AbsListView l = (AbsListView) view;
            for (int i = 0; i < l.getChildCount(); i++) {
                // This is a substring match, so when several rows share the text, the first
                // laid-out row wins.
                if (screenOf(l.getChildAt(i)).contains(text)) {
                    list[0] = l;
                    position[0] = l.getFirstVisiblePosition() + i;
                    return true;
                }
            }
        }
        return false;
    }

    /** Creates the services the app started, and lets activities bind to them. */
    public static void startServices() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent intent;
        while ((intent = app.getNextStartedService()) != null) {
            // Every started service is built as HelperService, whatever class the intent names.
            Service service = Robolectric.buildService(HelperService.class, intent).create().get();
            // A later bind to HelperService gets this instance's binder.
            app.setComponentNameAndServiceForBindService(
                    new ComponentName(RuntimeEnvironment.getApplication(), HelperService.class), service.onBind(intent));
        }
    }

    /** Starts the launcher activity and lets its delay run. */
    public static SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        startServices();
        // Runs timers due within 1000 ms of looper time, so the splash delay must fit in that
        // window.
        idleFor(1000);
        return splash;
    }

    /** Types into LoginActivity's own fields and presses its button; tab 0 parent, 1 teacher, 2 principal. */
    public static void typeLogin(LoginActivity login, String account, String password, int tab) {
        ((TabLayout) login.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        type(login, R.id.et_phone, account);
        type(login, R.id.et_pwd, password);
        click(login, R.id.tv_login);
    }

    /** From the start to the home screen; with several children, classes or schools it picks the first. */
    public static MainActivity logIn(String account, String password, int tab) {
        launch();
        LoginActivity login = next(LoginActivity.class);
        typeLogin(login, account, password, tab);
        Activity reached = next();
        if (!(reached instanceof MainActivity)) {
            // A chooser screen was reached instead of home. The test taps its first row by that
            // row's first text line.
            tapItem(reached, screenOf(((ListView) reached.findViewById(R.id.listView)).getChildAt(0)).split("\n")[0]);
            reached = next();
        }
        return (MainActivity) reached;
    }

    public static MainActivity logInParent() {
        return logIn("13800000001", "123456", 0);
    }

    public static MainActivity logInTeacher() {
        return logIn("teacher1", "123456", 1);
    }

    public static MainActivity logInPrincipal() {
        return logIn("principal", "123456", 2);
    }

    /** The texts on screen, one a line. */
    public static String screen(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return screenOf(activity.getWindow().getDecorView());
    }

    /** The shown text view inside the view whose text is exactly the text, or null. */
    public static View withText(View view, String text) {
        // The first match in depth-first order wins. A hidden view never matches.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = withText(((ViewGroup) view).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    public static String screenOf(View view) {
        StringBuilder out = new StringBuilder();
        texts(view, out);
        return out.toString();
    }

    static void texts(View view, StringBuilder out) {
        // A hidden view hides its whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            // A field shows as "[hint] text", so it is listed even when empty.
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

    /** The server's record in the list whose key holds the value, or null. */
    public static JSONObject record(String list, String key, String value) {
        // A missing list makes getJSONArray return null, and the loop throws.
        for (Object o : server.data().getJSONArray(list)) {
            // Calling equals on value means records without the key never match. value must not be
            // null.
            if (value.equals(((JSONObject) o).getString(key))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** Writes a small picture (a 40x30 PNG) into the app's files. */
    public static File imageFile(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        file.getParentFile().mkdirs();
        // A new BufferedImage is zero-filled, so the picture is all black.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** Answers the activity's gallery pick with the file: the Uri resolves, through MediaStore's DATA column, to its path (none for null). */
    public static void answerPick(Activity activity, Intent pick, File file) {
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Static because Robolectric creates the provider instance itself. A null path leaves the
        // DATA column null.
        Gallery.path = file == null ? null : file.getAbsolutePath();
        // The authority must match the one in the Uri passed below.
        Robolectric.setupContentProvider(Gallery.class, "gallery.test");
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery.test/images/1")));
    }

    /** The gallery: answers the picked picture's file path in MediaStore's DATA column. */
    public static class Gallery extends ContentProvider {
        public static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query answers one row holding the path, whatever the Uri, projection or
            // selection.
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[] {path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
