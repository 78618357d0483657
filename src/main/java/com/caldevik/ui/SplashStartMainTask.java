/*
 * Runs on the UI thread once the user has been validated. It copies the saved role into AppStore's
 * current role, posts a RoleChangedEvent, then opens MainActivity and finishes the splash.
 */
package com.caldevik.ui;

import android.content.Intent;

import com.caldevik.event.RoleChangedEvent;
import com.caldevik.storage.AppStore;
import com.caldevik.utils.EventBusHolder;
import com.caldevik.ui.home.MainActivity;

class SplashStartMainTask implements Runnable {
    final SplashActivity activity;

    SplashStartMainTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppStore.setCurrentRole(AppStore.getRole(activity.getApplicationContext()));
        EventBusHolder.getBus().post(new RoleChangedEvent());
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
