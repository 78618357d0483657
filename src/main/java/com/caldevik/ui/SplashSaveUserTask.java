/*
 * Runs on a background thread after a successful revalidation. It parses the response content as a
 * User with fastjson, saves its id and the user record, and then moves on to the main screen.
 */
package com.caldevik.ui;

import com.alibaba.fastjson.JSON;
import com.caldevik.bean.MobileMsg;
import com.caldevik.bean.User;
import com.caldevik.storage.AppStore;
import com.caldevik.storage.UserIdStore;

import retrofit2.Response;

class SplashSaveUserTask implements Runnable {
    final SplashLoginCallback loginCallback;
    final Response<MobileMsg> response;

    SplashSaveUserTask(SplashLoginCallback loginCallback, Response<MobileMsg> response) {
        this.loginCallback = loginCallback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            User user = JSON.parseObject(this.response.body().getContent(), User.class);
            AppStore.saveUid(this.loginCallback.activity.getApplicationContext(), user.getUserId());
            UserIdStore.saveUser(this.loginCallback.activity.getApplicationContext(), user);
            this.loginCallback.activity.goToMain();
        } catch (Exception e) {
            e.printStackTrace();
            this.loginCallback.activity.goToLogin();
        }
    }
}
