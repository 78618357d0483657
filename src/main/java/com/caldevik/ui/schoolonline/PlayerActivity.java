/*
 * Full-screen live video player that reads the media server address, channel name and credentials
 * from its launching intent and drives a DorvazaPlayer through its SDK callbacks. Both onResume
 * and surfaceCreated call startPlayback, which proceeds only once the surface is ready, so
 * whichever comes last starts the stream. startPlayback hands the start to a PlayTask, and
 * PlayerMessageHandler receives that task's result and all UI updates on the main thread. When the
 * video size arrives, onRectUpdate marks playback live, arms the watch timer that
 * PlayerTimeTickReceiver counts, and starts StatsPollingTask to feed speed figures to the handler.
 */
package com.caldevik.ui.schoolonline;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldevik.R;
import com.caldevik.error.HttpFetcher;
import com.caldevik.error.DorvazaPlayer;
import com.caldevik.error.PlayTask;
import com.caldevik.error.VideoPlayer;
import com.caldevik.utils.Logger;
import com.caldevik.wediget.ControlPopupWindow;
import com.caldevik.wediget.PEMSurfaceLayout;
import com.caldevik.wediget.TopPopupWindow;

import java.text.DecimalFormat;

import dorvaza.pem.sdk.PEMSDK;

public class PlayerActivity extends Activity implements
        SurfaceHolder.Callback, View.OnClickListener, PEMSDK.OnCompletionListener, PEMSDK.OnErrorListener, PEMSDK.OnFrameUpdateListener, PEMSDK.OnPreparedListener, PEMSDK.OnVideoSizeChangedListener {


    /**
     * Created in onCreate and also read by StatsPollingTask from its background thread.
     */
    VideoPlayer player;

    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed; startPlayback returns early while it
     * is false.
     */
    private boolean surfaceReady = false;

    /**
     * When true, StatsPollingTask also samples the total byte count into each stats message.
     */
    protected boolean statsEnabled;
    /**
     * Shared with StatsPollingTask, whose loop runs while this is true, and with
     * PlayerMessageHandler, which clears it when the start result is nonzero.
     */
    protected boolean playing = false;

    // UI
    LinearLayout controlBar;
    private RelativeLayout clickOverlay;
    private ImageButton pauseButton, zoomButton, captureButton, recordButton, stopButton, muteButton;
    private PEMSurfaceLayout surfaceLayout;

    private ImageView coverImage, closeImage;
    RelativeLayout loadingLayout,errorLayout;
    TextView speedTextTop, speedTextBottom,errorText;
    private TextView titleText;

    ControlPopupWindow controlPopup;
    TopPopupWindow topPopup;
    private View anchorView;

    /**
     * Formats KB/s with one decimal; for example, 2560 bytes per second gives 2560 / 1024 = 2.5.
     */
    DecimalFormat speedFormat = new DecimalFormat("0.0");
    private StatsPollingTask statsTask;

    private boolean wasPaused = false;
    private Boolean resumeFlag = false;

    private String pendingCameraName = null;


    /**
     * The four values travel as extras under the keys that onCreate reads back. CLEAR_TOP removes
     * activities above an existing PlayerActivity in the task before the intent is delivered.
     */
    public static void launch(Activity activity, String VrmIp, String CameraName, String accountName, String password) {
        Log.i("AAA", "camera:" + VrmIp + "," + CameraName + "," + accountName);
        Intent intent = new Intent();
        intent.setClass(activity, PlayerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("VrmIp", VrmIp);
        intent.putExtra("cha_name", CameraName);
        intent.putExtra("accountName", accountName);
        intent.putExtra("password", password);
        activity.startActivity(intent);

    }


    /**
     * Created as a field initializer, so it is bound to the main thread's looper, and messages
     * posted from StatsPollingTask are handled on the UI thread.
     */
    Handler messageHandler = new PlayerMessageHandler(this);

    /**
     * Called by PlayerTimeTickReceiver when the watch timer reaches WATCH_TIMES ticks.
     * reminderShowing is raised first so that onCompletion does not finish the activity while the
     * dialog is open. Playback stays stopped until one of the two buttons either restarts it or
     * finishes the activity.
     */
    final void showRemindDialog(String remindTimesText) {
        reminderShowing = true;
        stopPlayback(); //暂停播放
        Log.d("debug", "remindDialog");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("你已观看" + remindTimesText + "是否继续观看?");
        builder.setTitle("提示");
        builder.setPositiveButton("继续", new ContinueWatchListener(this));
        builder.setNegativeButton("取消", new ExitWatchListener(this));
        builder.create().show();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("AAA", "onCreate..");
        //全屏属性

        Window win = getWindow();
        // The window flags and FEATURE_NO_TITLE must be applied before setContentView;
        // requestFeature throws if content has already been set.
        win.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        win.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        win.requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_player);
        // The decor view serves as the anchor for both popup windows.
        anchorView = getWindow().getDecorView();
        bindViews();

        Intent i = getIntent();
        String channelname = i.getStringExtra("cha_name");
        String vrmIp = i.getStringExtra("VrmIp");
        String accountName = i.getStringExtra("accountName");
        String password = i.getStringExtra("password");
        //初始化播放器
        player = new DorvazaPlayer();
        player.channelId = channelname;
        player.deviceId = channelname;
        player.username = accountName;
        player.password = password;
        // The return value is discarded; the call is made with the server address before any
        // playback starts.
        HttpFetcher.getInstance(vrmIp);

        //设置播放SurfaceView
        surfaceLayout.setCallback(this);
        // Taps on the video surface reach onClick, which toggles the control popup.
        surfaceLayout.setOnClick(this);

        //设置监听事件 错误回调，帧回调，视频长宽改变回调
        player.setErrorListener(this); //设置错误回调
        player.setFrameUpdateListener(this); //设置帧回调
        player.setSizeChangedListener(this); //设置视频长宽改变回调
        player.setCompletionListener(this);
        player.setPreparedListener(this);
        //广播
        IntentFilter intentFilter = new IntentFilter();
        // Time tick broadcasts arrive once a minute and drive the watch-time reminder; onDestroy
        // unregisters the receiver.
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        timeTickReceiver = new PlayerTimeTickReceiver(this);
        this.registerReceiver(timeTickReceiver, intentFilter);
        //工具栏弹窗
        controlPopup = new ControlPopupWindow(this, this);
        topPopup = new TopPopupWindow(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back stops playback and finishes with result 1; the default key handling still runs
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitWithResult();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Message codes shared with PlayerMessageHandler and StatsPollingTask. MSG_START_PLAY is
     * passed to PlayTask, and the handler treats a message with this code as the start result in
     * arg1.
     */
    static final int MSG_SETLOADINGVIEW = -1005;
    static final int MSG_HANDLER_UPDATE_STATS = -1002;
    static final int MSG_HANDLER_SHOW_FRAME = -1001;
    static final int MSG_RECEIVE_ERROR = -1003;
    static final int MSG_START_PLAY = 4;

    private PlayerTimeTickReceiver timeTickReceiver;

    /**
     * Counted in ACTION_TIME_TICK broadcasts, one per minute, so 3 means a reminder after about
     * three minutes of live video.
     */
    static final int WATCH_TIMES = 3; //3分钟播放提醒
    /**
     * While true, onCompletion does not finish the activity.
     */
    boolean reminderShowing = false;
    private long lastTickTime = 0;
    /**
     * Set when the video size arrives, and cleared in onPause and when the reminder fires; ticks
     * count only while it is true.
     */
    boolean watchTimerActive = false;
    /**
     * Minutes counted toward WATCH_TIMES. It is reset to 0 only when the reminder fires, so the
     * count carries across pauses.
     */
    long tickCount = 0;
    //开始播放
    final void startPlayback() {
        // Makes repeated calls from onResume, surfaceCreated and the continue button harmless.
        // Without a surface the call is dropped, and surfaceCreated retries later.
        if (playing || !surfaceReady) return;
        playing = true;
        Log.d("debug", "start");
        // stopPlayback detaches the size listener, so it is reattached before each start; this
        // lets onRectUpdate, which starts stats and the watch timer, run again after a restart.
        if (player.getSizeChangedListener() == null) {
            player.setSizeChangedListener(this);
        }
        // PlayerMessageHandler treats a MSG_START_PLAY message with a nonzero arg1 as a failed
        // start and finishes the activity.
        PlayTask playTask = new PlayTask(this.messageHandler, player, 0);
        playTask.execute(new Integer[] { MSG_START_PLAY });
        // Two seconds after each start the handler hides the loading layout and the control bar,
        // whether or not video has arrived.
        messageHandler.sendEmptyMessageDelayed(MSG_SETLOADINGVIEW, 2000);//发送Message自动隐藏进度条和底部工具栏
    }

    public void stopPlayback() {
        // The listener is detached even when not playing, so a late size callback cannot set
        // playing back to true after a stop.
        player.setSizeChangedListener(null);
        if (playing) {
            Log.d("debug", "stop");
            playing = false;
            player.reset();
            // The error layout with empty text marks the stopped state; when video returns,
            // onRectUpdate hides it again through MSG_HANDLER_SHOW_FRAME.
            errorLayout.setVisibility(View.VISIBLE);
            errorText.setText("");
        }
    }


    /**
     * Result code 1 goes back to the caller on close, back or an overlay tap.
     */
    public void exitWithResult() {
        stopPlayback();
        setResult(1);
        finish();
    }

    //点击关闭按钮退出，点击其他区域显示/隐藏工具栏
    @Override
    public void onClick(View v) {
        // The close image is checked first so that it exits instead of toggling the popup.
        if (v.getId() == R.id.close) {//点击关闭按钮
            controlPopup.dismiss();
            topPopup.dismiss();
            exitWithResult();
            return;
        }
        if (controlPopup.isShowing()) {//判断工具栏是否显示
            Logger.debug("hide");
            controlPopup.dismiss();
        } else {
            Logger.debug("show");
            controlPopup.showAtLocation(anchorView, Gravity.CENTER, 0, 0); //显示工具栏
        }
    }

    @Override
    public void onCompletion(PEMSDK platformSDK) {
        Log.d("AAA", "onCompletion...");
        if (!reminderShowing)
            finish();
    }


    private void bindViews() {
        clickOverlay = (RelativeLayout) findViewById(R.id.click_overlay);

        closeImage = (ImageView) findViewById(R.id.close);

        speedTextTop = (TextView) findViewById(R.id.status_text_view);
        speedTextBottom = (TextView) findViewById(R.id.status_text_number);

        pauseButton = (ImageButton) findViewById(R.id.pause);
        titleText = (TextView) findViewById(R.id.title);

        loadingLayout = (RelativeLayout) findViewById(R.id.loadingLayout);
        zoomButton = (ImageButton) findViewById(R.id.zoom);
        muteButton = (ImageButton) findViewById(R.id.mute);
        captureButton = (ImageButton) findViewById(R.id.capture);
        errorLayout = (RelativeLayout) findViewById(R.id.error_container);
        recordButton = (ImageButton) findViewById(R.id.record);
        controlBar = (LinearLayout) findViewById(R.id.control_bar);
        surfaceLayout = (PEMSurfaceLayout) findViewById(R.id.video_canvas);
        stopButton = (ImageButton) findViewById(R.id.stop);
        errorText = (TextView)findViewById(R.id.error);
        coverImage = (ImageView)findViewById(R.id.large_cover_image);

        // Pause and mute get PlayerPlaceholderClickListener; the full-screen click overlay exits
        // through exitWithResult.
        pauseButton.setOnClickListener(new PlayerPlaceholderClickListener(this));
        clickOverlay.setOnClickListener(new PlayerCloseClickListener(this));
        muteButton.setOnClickListener(new PlayerPlaceholderClickListener(this));

    }

    /**
     * One task object is reused. A new thread starts only when its running flag is false, so
     * repeated size updates do not start parallel pollers.
     */
    private void startStatsThread() {
        if (statsTask == null) statsTask = new StatsPollingTask(this);
        if (!statsTask.running) {
            new Thread(statsTask).start();
        }
    }

    @Override
    protected void onDestroy() {
        player.release();
        if (timeTickReceiver != null) {
            this.unregisterReceiver(timeTickReceiver);
        }
        super.onDestroy();
        Log.d("AAA", "onDestroy..");
    }

    @Override
    public void onError(PEMSDK mp, int arg1, Exception e) {
        Log.v("player", "onError arg1:" + arg1);
        // Codes -3 and -2 are ignored; every other code goes to the handler as MSG_RECEIVE_ERROR
        // with the code in arg1.
        switch (arg1) {
            case -3:
            case -2:
                break;
            default:
                messageHandler.obtainMessage(MSG_RECEIVE_ERROR, arg1, 0).sendToTarget();
                break;
        }

    }

    //帧回调
    @Override
    public void onFrameUpdate(PEMSDK sdk, byte[] data) {
        // Frames arriving after stopPlayback cleared playing are dropped.
        if (playing) {
            surfaceLayout.drawFrame(data);
        }
    }

    @Override
    protected void onPause() {
        // Stopping playback and the watch timer here means time spent in the background is not
        // counted; onResume restarts playback.
        stopPlayback();
        watchTimerActive = false;
        super.onPause();
        Log.d("AAA", "onPause..");
    }

    @Override
    public void onPrepared(PEMSDK platformSDK) {
        Log.d("AAA", "onPrepared...");
    }


    //视频的长宽尺寸发生了变化，不同的分辨率，长宽尺寸不同。
    @Override
    public void onRectUpdate(PEMSDK mp, int width, int height) {
        // If the stopped-state error layout is visible, the handler hides it now that the video
        // has a size.
        if (errorLayout.isShown()) {
            messageHandler.obtainMessage(MSG_HANDLER_SHOW_FRAME).sendToTarget();
        }
        surfaceLayout.setVideoSize(width, height);
        // Setting playing here as well keeps the StatsPollingTask loop started below running.
        playing = true;
        Log.d("AAA", "onRectUpdate...");

        watchTimerActive = true;
        startStatsThread();
    }

    @Override
    protected void onResume() {
        startPlayback();
        super.onResume();
        Log.d("AAA", "onResume..");
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPlayback();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the flag is cleared; playback itself is not stopped here.
        surfaceReady = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes every touch that reaches the activity.
        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d("AAA", "onStop..");
    }

    private boolean popupShown = false;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // A popup needs a window token, so the top popup is shown on the first focus gain rather
        // than in onCreate; popupShown limits this to once.
        if (hasFocus && !popupShown) {
            topPopup.showAtLocation(anchorView, Gravity.TOP, 0, 0); //显示顶部工具栏
            popupShown = true;
        }
    }
}
