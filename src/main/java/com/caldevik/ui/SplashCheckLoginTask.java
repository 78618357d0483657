/*
 * Delayed runnable that lets SplashActivity's Handler trigger checkLogin one second after
 * initData.
 */
package com.caldevik.ui;

class SplashCheckLoginTask implements Runnable {
    final SplashActivity activity;

    SplashCheckLoginTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.checkLogin();
    }
}
