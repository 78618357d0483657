/*
 * Plays a camera's live view and runs two-way talk through the Ezviz SDK. launch() passes a Camera
 * and an access token as extras. initData sets the token on the shared EzvizAPI instance, starts
 * real play into the SurfaceView, and prepares an EZVoiceTalkManager for the same device and
 * channel. The player, the talk manager and the talk start thread all post to one handler. The
 * talk button starts or stops talk depending on the talking flag, and showTalk updates the state.
 * onDestroy stops talk and play and drops pending messages.
 */
package com.caldevik.ui.schoolonline.ez;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.widget.Button;
import android.widget.TextView;

import com.caldevik.R;
import com.caldevik.base.BaseActivity;
import com.caldevik.bean.Camera;
import com.videogo.camera.CameraInfoEx;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.EzvizAPI;
import com.videogo.voicetalk.EZVoiceTalkManager;

/** Ezviz (萤石) camera screen: the camera's live view and talkback through EZVoiceTalkManager. */
public class EZPlayerActivity extends BaseActivity {
    /**
     * These are message codes on the shared handler. EZTalkStartTask sends MSG_VOICETALK_FAIL
     * itself, with the SDK's error code as arg1.
     */
    static final int MSG_VOICETALK_SUCCESS = 113;
    static final int MSG_VOICETALK_FAIL = 114;
    static final int MSG_VOICETALK_STOP = 115;

    Camera camera;
    String accessToken;

    TextView tvCameraName;
    TextView tvDeviceSerial;
    TextView tvPlayState;
    TextView tvTalkState;
    Button btnTalk;
    SurfaceView surfaceView;

    /**
     * The handler is created with the activity, so it already exists when initData passes it to
     * the player and the talk manager. The talk start thread also posts failures to it.
     */
    final Handler handler = new EZMessageHandler(this);
    EZPlayer player;
    EZVoiceTalkManager talkManager;
    /**
     * EZTalkClickListener reads this flag to choose between stopping and starting talk. It is
     * written only through showTalk.
     */
    boolean talking;

    public static void launch(Activity activity, Camera camera, String accessToken) {
        Intent intent = new Intent(activity, EZPlayerActivity.class);
        intent.putExtra("camera", camera);
        intent.putExtra("accessToken", accessToken);
        activity.startActivity(intent);
    }

    @Override
    protected void initBeforeViews() {
        setContentView(R.layout.activity_ez_player);
        // If the intent has no "camera" extra, this is null, and initData returns before the
        // player and the talk manager are created.
        camera = (Camera) getIntent().getSerializableExtra("camera");
        accessToken = getIntent().getStringExtra("accessToken");
    }

    @Override
    protected void initViews() {
        tvCameraName = (TextView) findViewById(R.id.tv_ez_camera_name);
        tvDeviceSerial = (TextView) findViewById(R.id.tv_ez_device_serial);
        tvPlayState = (TextView) findViewById(R.id.tv_ez_play_state);
        tvTalkState = (TextView) findViewById(R.id.tv_ez_talk_state);
        btnTalk = (Button) findViewById(R.id.btn_ez_talk);
        surfaceView = (SurfaceView) findViewById(R.id.sv_ez_live);
    }

    @Override
    protected void initListeners() {
        btnTalk.setOnClickListener(new EZTalkClickListener(this));
    }

    @Override
    protected void initData() {
        if (camera == null) {
            return;
        }
        // The Ezviz name comes first here, and the camera name is the fallback. CameraListAdapter
        // uses the opposite order.
        String name = camera.getYscameraname();
        if (TextUtils.isEmpty(name)) {
            name = camera.getCameraName();
        }
        tvCameraName.setText(name);
        tvDeviceSerial.setText(camera.getYsDeviceserial());

        // The token is set on the SDK's shared instance before the player is created.
        EzvizAPI.getInstance().setAccessToken(accessToken);
        // The camera number must be a decimal string. Otherwise parseInt throws
        // NumberFormatException, which is not caught here.
        int cameraNo = Integer.parseInt(camera.getYsCamerano());
        player = new EZPlayer(camera.getYsDeviceserial(), cameraNo);
        player.setHandler(handler);
        player.setSurfaceHold(surfaceView.getHolder());
        player.startRealPlay();

        CameraInfoEx cameraInfo = new CameraInfoEx();
        cameraInfo.setDeviceID(camera.getYsDeviceserial());
        cameraInfo.setChannelNo(cameraNo);
        talkManager = new EZVoiceTalkManager(this);
        talkManager.setCameraInfo(cameraInfo, 0); // 0: the manager picks LAN, UPnP or the cloud
        talkManager.setHandler(handler);
    }

    /**
     * The button is enabled again here because EZTalkClickListener disables it while talk
     * connects. Its label follows the new talking state.
     */
    void showTalk(boolean talking, String state) {
        this.talking = talking;
        btnTalk.setText(talking ? "停止对讲" : "开始对讲");
        btnTalk.setEnabled(true);
        tvTalkState.setText(state);
    }

    @Override
    protected void onDestroy() {
        // talkManager is null when initData returned early, so nothing is stopped in that case.
        if (talkManager != null) {
            talkManager.setStopStatus(true);
            talkManager.stopAllTalk();
            player.stopRealPlay();
        }
        // A null token removes every pending callback and message, so nothing queued reaches this
        // activity after it is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
