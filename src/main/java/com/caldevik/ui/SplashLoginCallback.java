/*
 * Handles the server revalidation of the stored user started by checkLogin. Any failure, whether a
 * transport error, a non-success HTTP status or a flag other than 1, sends the user to the login
 * screen.
 */
package com.caldevik.ui;

import com.caldevik.bean.MobileMsg;

import retrofit2.Callback;
import retrofit2.Response;

class SplashLoginCallback implements Callback<MobileMsg> {
    final SplashActivity activity;

    SplashLoginCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable t) {
        t.printStackTrace();
        activity.goToLogin();
    }

    @Override
    public void onResponse(Response<MobileMsg> response) {
        if (response.isSuccess()) {
            if (response.body().getFlag() == 1) {
                // Parsing and saving the user happen on a new thread rather than inside this
                // callback.
                new Thread(new SplashSaveUserTask(this, response)).start();
            } else {
                activity.goToLogin();
            }
        } else {
            activity.goToLogin();
        }
    }
}
