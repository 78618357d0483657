/*
 * Reloads the camera list on a pull-to-refresh gesture by calling
 * SelectCameraActivity.loadCameras; CameraListCallback stops the spinner when the reply arrives.
 */
package com.caldevik.ui.schoolonline;

import android.support.v4.widget.SwipeRefreshLayout;

class CameraRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        CameraRefreshListener(SelectCameraActivity activity) {
            this.activity = activity;
        }

        final SelectCameraActivity activity;

        @Override
        public void onRefresh() {
            activity.loadCameras();
        }
    }
