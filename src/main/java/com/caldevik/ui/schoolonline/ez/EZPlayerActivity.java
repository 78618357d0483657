package com.caldevik.ui.schoolonline.ez;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.caldevik.R;
import com.caldevik.base.BaseActivity;
import com.caldevik.bean.Camera;

/** Ezviz (萤石) camera screen: shows the camera's name and device serial. */
public class EZPlayerActivity extends BaseActivity {

    Camera camera;
    String accessToken;

    TextView tvCameraName;
    TextView tvDeviceSerial;

    public static void start6(Activity activity, Camera camera, String accessToken) {
        Intent intent = new Intent(activity, EZPlayerActivity.class);
        intent.putExtra("camera", camera);
        intent.putExtra("accessToken", accessToken);
        activity.startActivity(intent);
    }

    @Override
    protected void initBeforeViews() {
        setContentView(R.layout.activity_ez_player);
        camera = (Camera) getIntent().getSerializableExtra("camera");
        accessToken = getIntent().getStringExtra("accessToken");
    }

    @Override
    protected void initViews() {
        tvCameraName = (TextView) findViewById(R.id.tv_ez_camera_name);
        tvDeviceSerial = (TextView) findViewById(R.id.tv_ez_device_serial);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initData() {
        if (camera == null) {
            return;
        }
        String name = camera.getYscameraname();
        if (TextUtils.isEmpty(name)) {
            name = camera.getCameraName();
        }
        tvCameraName.setText(name);
        tvDeviceSerial.setText(camera.getYsDeviceserial());
    }
}
