/*
 * Handles the Retrofit reply to the camera-list request that SelectCameraActivity.loadCameras
 * enqueues, storing the parsed reply in the activity's cameraList and the cameras in its adapter.
 * Every outcome stops the swipe refresh spinner. Every outcome other than a non-empty parsed list
 * leaves an overlay message on screen.
 */
package com.caldevik.ui.schoolonline;

import com.google.gson.Gson;
import com.caldevik.R;
import com.caldevik.bean.Camera;
import com.caldevik.bean.CameraList;
import com.caldevik.bean.MobileMsg;
import com.caldevik.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;

class CameraListCallback implements Callback<MobileMsg> {
        CameraListCallback(SelectCameraActivity activity) {
            this.activity = activity;
        }

        final SelectCameraActivity activity;

        @Override
        public void onFailure(Throwable throwable) {
            activity.showOverlay(activity.getString(R.string.toast_message_getcameralist));
            activity.swipeRefreshLayout.setRefreshing(false);
            throwable.printStackTrace();
        }

        @Override
        public void onResponse(Response<MobileMsg> response) {
            if (response.isSuccess()) {
                // A flag of 1 means content holds the camera list as a JSON string; any other flag
                // treats content as a message and toasts it.
                if (response.body().getFlag() == 1) {
                    try {
                        // The overlay is hidden before parsing so that a successful load clears a
                        // message left by an earlier failure; the empty and exception branches
                        // show it again.
                        activity.hideOverlay();
                        activity.cameraList = new Gson().getAdapter(CameraList.class).fromJson(response.body().getContent());

                        List<Camera> cameras = activity.cameraList.getCameraList();
                        // A reply without a camera list yields null here; an empty list lets the
                        // adapter clear and the empty overlay appear instead.
                        if (cameras == null) {
                            cameras = new ArrayList<Camera>();
                        }

                        activity.adapter.setData(cameras);
                        if (cameras.isEmpty()) {
                            activity.showOverlay("暂无摄像头数据");
                        }
                    } catch (Exception ex) {
                        activity.showOverlay("暂无摄像头数据");
                        ex.printStackTrace();
                    } finally {
                        // Stops the spinner whether parsing succeeded or threw.
                        activity.swipeRefreshLayout.setRefreshing(false);
                    }
                } else {
                    activity.showOverlay("暂无摄像头数据");
                    ToastUtils.show(activity.getApplicationContext(), response.body().getContent());
                    activity.swipeRefreshLayout.setRefreshing(false);
                }
            } else {
                // A non-successful HTTP status shows the empty overlay without reading the body.
                activity.showOverlay("暂无摄像头数据");
                activity.swipeRefreshLayout.setRefreshing(false);
            }
        }
    }
