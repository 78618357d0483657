/*
 * Tests the school camera list, which each role sees filtered differently, and the player that
 * list opens. Robolectric has no real display, so the helpers fill the gaps. open() gives the
 * player's surface a 640x360 frame through a proxy holder. pull() fires the refresh listener that
 * the activity registered. popup() finds popup windows by scanning the window manager's views.
 * tick() sends minute-tick broadcasts to advance the viewing reminder. Assertions read both the
 * screen and the server's videoPlatform record, which counts link requests and TCP connections.
 */
package com.caldevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;


import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.caldevik.error.PlayTask;
import com.caldevik.error.VideoPlayer;
import com.caldevik.stubserver.StubServer;
import com.caldevik.ui.home.MainActivity;
import com.caldevik.ui.schoolonline.PlayerActivity;
import com.caldevik.ui.schoolonline.SelectCameraActivity;
import com.caldevik.ui.schoolonline.ez.EZPlayerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import dorvaza.pem.sdk.PEMSDK;

/** Live cameras: the camera list by role, and the PEM player with its controls and errors. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the player draws RGB565 frames
public class CameraTest extends AppTest {

    private static SelectCameraActivity cameras(MainActivity main) {
        tapItem(main, "学校监控");
        SelectCameraActivity list = next(SelectCameraActivity.class);
        // A spinner that has stopped means the load ended, whether it succeeded or failed.
        waitUntil(() -> !refreshLayout(list).isRefreshing());
        return list;
    }

    private static SwipeRefreshLayout refreshLayout(SelectCameraActivity list) {
        return (SwipeRefreshLayout) list.findViewById(R.id.swipeRefreshLayout);
    }

    /** Pulls the grid down: the listener the activity gave the SwipeRefreshLayout. */
    private static void pull(SelectCameraActivity list) throws Exception {
        // SwipeRefreshLayout exposes no getter for its listener, so the private field is read by
        // reflection.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        // The spinner is switched on first so the wait below observes the listener switching it
        // off again. Otherwise the wait could return before the reload has run.
        refreshLayout(list).setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(refreshLayout(list))).onRefresh();
        waitUntil(() -> !refreshLayout(list).isRefreshing());
    }

    /** Opens the camera from the list and lets its surface come up. */
    private static PlayerActivity open(SelectCameraActivity list, String name) {
        tapItem(list, name);
        PlayerActivity player = next(PlayerActivity.class);
        // The player's SurfaceView is the first child of the video canvas.
        SurfaceView surface = (SurfaceView) ((ViewGroup) player.findViewById(R.id.video_canvas)).getChildAt(0);
        SurfaceHolder fake = surface.getHolder(); // Robolectric's holder has no surface frame: give it a screen's
        // The proxy answers only getSurfaceFrame, with 640x360, and passes every other call to the
        // real holder. The player then sizes its drawing to that frame.
        SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(), new Class<?>[] {SurfaceHolder.class},
                (proxy, method, args) -> method.getName().equals("getSurfaceFrame") ? new Rect(0, 0, 640, 360) : method.invoke(fake, args));
        // The registered callbacks are called by hand with the proxy, because nothing in the test
        // creates a real surface.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        return player;
    }

    private static PlayerActivity watch(String camera) {
        PlayerActivity player = open(cameras(logInParent()), camera);
        // 320x240 pixels at 2 bytes each is 153600 bytes per frame. At 5 frames per second that is
        // 768000 bytes/s, which divided by 1024 shows as 750.0 KB/s, so the text appears once
        // frames are flowing.
        waitUntil(() -> screen(player).contains("750.0 KB/s")); // the stand-in's stream: 320x240 RGB565, 5 frames/s
        return player;
    }

    /** The popup window (not the activity) that holds the view, or null when none is showing. */
    private static View popup(int id) {
        // Idling the main looper first lets pending popup shows and dismissals take effect.
        shadowOf(Looper.getMainLooper()).idle();
        for (View v : WindowManagerGlobal.getInstance().getWindowViews()) {
            // A window that also holds video_canvas is the activity's own, so it is skipped.
            if (v.findViewById(id) != null && v.findViewById(R.id.video_canvas) == null) return v;
        }
        return null;
    }

    private static JSONObject platform() {
        return server.data().getJSONObject("videoPlatform");
    }

    private static void tick(int minutes) {
        // Each broadcast counts as one minute passing; idling afterwards delivers them.
        for (int i = 0; i < minutes; i++) RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aParentSeesTheChildsCamerasAndWatchesOneFromTheRealLink() {
        SelectCameraActivity list = cameras(logInParent());
        String screen = screen(list);
        assertTrue(screen, screen.contains("大一班教室") && screen.contains("操场") && !screen.contains("小二班教室"));
        PlayerActivity player = open(list, "大一班教室");
        waitUntil(() -> screen(player).contains("750.0 KB/s"));
        // The first link request names the classroom camera's channel, and exactly one TCP
        // connection was opened.
        assertEquals("dev1001", platform().getJSONArray("linkRequests").getJSONObject(0).getString("deviceId"));
        assertEquals(1, platform().getIntValue("tcpConnections"));
        idleFor(2000); // the loading text and the control bar go away
        assertFalse(screen(player).contains("正在加载"));
        assertFalse(player.findViewById(R.id.control_bar).isShown());
        player.onWindowFocusChanged(true); // the window shown: the top popup comes up
        assertNotNull(popup(R.id.tv_top_speed));
    }

    @Test
    public void aTeacherSeesTheOwnClassCamerasAndOpensAnEzvizOne() {
        SelectCameraActivity list = cameras(logIn("teacher2", "123456", 1));
        String screen = screen(list);
        assertTrue(screen, screen.contains("小二班教室") && screen.contains("操场") && !screen.contains("大一班教室"));
        tapItem(list, "小二班教室");
        Intent intent = nextIntent();
        assertEquals(EZPlayerActivity.class.getName(), intent.getComponent().getClassName());
        // The access token is taken from the server's cameraPlatform record and passed to the
        // player as an extra.
        assertEquals(server.data().getJSONObject("cameraPlatform").getString("accessToken"), intent.getStringExtra("accessToken"));
    }

    @Test
    public void thePrincipalSeesEverySchoolCamera() {
        String screen = screen(cameras(logInPrincipal()));
        assertTrue(screen, screen.contains("小二班教室") && screen.contains("操场") && screen.contains("大一班教室"));
    }

    @Test
    public void pullingTheGridReloadsItAndAnEmptyListSaysSo() throws Exception {
        SelectCameraActivity list = cameras(logInParent());
        JSONArray all = server.data().getJSONArray("cameras");
        JSONObject hall = JSONObject.parseObject("{\"cameraId\":\"cam9\",\"kindergartenId\":\"k1\",\"classesId\":\"c1\","
                + "\"cameraName\":\"大一班午睡室\",\"platformType\":\"1\",\"mediaServerIp\":\"127.0.0.1:18080\",\"channel\":\"dev1009\"}");
        // A new camera is added only on the server, so it can appear on screen only after the pull
        // reloads the list.
        all.add(hall);
        pull(list);
        assertTrue(screen(list).contains("大一班午睡室"));
        all.clear();
        pull(list);
        String screen = screen(list);
        assertTrue(screen, screen.contains("暂无摄像头数据") && !screen.contains("大一班午睡室"));
        // With the server stopped, the reload fails and shows the camera-list error message.
        server.stop();
        try {
            pull(list); // without the server the spinner stops as well
            assertTrue(screen(list).contains(list.getString(R.string.toast_message_getcameralist)));
        } finally {
            // A fresh server is started in finally, so the shared field is valid again even if the
            // assertion fails.
            server = StubServer.start();
        }
    }

    @Test
    public void aRefusedLinkShowsItsErrorAndAFailedLoginClosesThePlayer() {
        SelectCameraActivity list = cameras(logInParent());
        // Removing the camera whose channel is dev1001 makes the platform refuse the link for
        // 大一班教室.
        server.data().getJSONArray("cameras").removeIf(c -> "dev1001".equals(((JSONObject) c).getString("channel")));
        PlayerActivity refused = open(list, "大一班教室");
        waitUntil(() -> screen(refused).contains("设备不存在")); // errno -201 from the platform, through ErrorMessages
        // A refused link opens no TCP connection, and the player stays open to show its error.
        assertEquals(0, platform().getIntValue("tcpConnections"));
        assertFalse(refused.isFinishing());

        platform().put("tcsport", "65001"); // a port above 32767, where nothing listens: login fails with -601
        PlayerActivity failed = open(list, "操场");
        waitUntil(failed::isFinishing);
        assertNotEquals("设备未登录", ShadowToast.getTextOfLatestToast()); // -601 is not toasted (PlayerMessageHandler)
    }

    @Test
    public void theControlsPauseRecordAndSteerTheStream() throws Exception {
        PlayerActivity player = watch("大一班教室");
        // Two taps on the video show the control popup and then hide it again.
        player.findViewById(R.id.video_canvas).performClick(); // a tap on the video shows the control popup
        assertNotNull(popup(R.id.tv_control_speed));
        player.findViewById(R.id.video_canvas).performClick();
        assertNull(popup(R.id.tv_control_speed));

        // The VideoPlayer is private to the activity, so it is read by reflection to drive record
        // and PTZ tasks directly.
        Field f = PlayerActivity.class.getDeclaredField("player");
        f.setAccessible(true);
        VideoPlayer video = (VideoPlayer) f.get(player);
        // Results are indexed by msg.what, so 13 slots hold what values up to 12. An arg1 of 0 is
        // stored as 1, so 0 can still mean "not answered yet"; any other arg1 is kept and fails
        // the equality check.
        int[] results = new int[13];
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override public void handleMessage(Message msg) {
                results[msg.what] = msg.arg1 == 0 ? 1 : msg.arg1;
            }
        };
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "record.mp4");
        video.recordPath = file.getPath();
        video.ptzCommand = PEMSDK.PTZCommand.LEFT;
        // Each action is awaited before the next starts, so recording has started before the PTZ
        // command is sent and is stopped only afterwards.
        for (int action : new int[] {11, 8, 12}) { // record start, PTZ, record stop
            new PlayTask(handler, video, 0).execute(new Integer[] {action});
            waitUntil(() -> results[action] != 0);
            assertEquals("action " + action, 1, results[action]);
        }
        // The recording file exists only after record stop has finished.
        assertTrue(file.exists());

        Instrumentation instrumentation = new Instrumentation();
        instrumentation.callActivityOnPause(player); // leaving the screen stops the stream
        assertTrue(player.findViewById(R.id.error_container).isShown());
        // While paused, the stream is down and the measured speed is 0.
        assertEquals(0, video.getNetSpeed());
        instrumentation.callActivityOnResume(player);
        // After resume, the stream is linked again and data flows.
        waitUntil(() -> !player.findViewById(R.id.error_container).isShown() && video.getNetSpeed() > 0);

        player.findViewById(R.id.click_overlay).performClick(); // the close button
        assertTrue(player.isFinishing());
        // Closing sets result code 1.
        assertEquals(1, shadowOf(player).getResultCode());
    }

    @Test
    public void afterThreeMinutesTheReminderStopsTheStreamAndAsks() {
        PlayerActivity player = watch("大一班教室");
        Instrumentation instrumentation = new Instrumentation();
        instrumentation.callActivityOnPause(player); // minutes in the background are not watched
        tick(3);
        // Three minutes spent paused raise no reminder.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        instrumentation.callActivityOnResume(player);
        waitUntil(() -> !player.findViewById(R.id.error_container).isShown());
        tick(3);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("你已观看3分钟是否继续观看?", shadowOf(dialog).getMessage().toString());
        // The reminder also stops the stream, which brings up the error container.
        assertTrue(player.findViewById(R.id.error_container).isShown());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // 继续
        waitUntil(() -> !player.findViewById(R.id.error_container).isShown());
        // Three link requests: the first open, the resume and the choice to continue.
        assertEquals(3, platform().getJSONArray("linkRequests").size());

        tick(3);
        AlertDialog again = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // A new dialog is shown for each three-minute round.
        assertNotEquals(dialog, again);
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // 取消
        waitUntil(player::isFinishing);
    }
}
