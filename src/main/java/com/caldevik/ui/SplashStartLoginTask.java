/*
 * Runs on the UI thread to open LoginActivity and finish the splash, so that navigating back does
 * not return to it.
 */
package com.caldevik.ui;

import com.caldevik.ui.login.LoginActivity;

class SplashStartLoginTask implements Runnable {
    final SplashActivity activity;

    SplashStartLoginTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LoginActivity.launch(activity);
        activity.finish();
    }
}
