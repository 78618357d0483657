package com.caldevik.ui;

import android.content.Intent;

import com.caldevik.storage.AppStore;
import com.caldevik.ui.home.MainActivity;

class SplashStartMainTask implements Runnable {
    final SplashActivity activity;

    SplashStartMainTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppStore.setCurrentRole(AppStore.getRole(activity.getApplicationContext()));
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
