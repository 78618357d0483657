/*
 * Runs on a worker thread after a flag-1 reply. It stores the submitted user when keep-login is
 * on, parses the reply content into a User, and saves its id, the typed login name and the parsed
 * user. It then posts LoginSuccessRunnable to the UI thread; any exception in parsing or saving
 * posts LoginFailureRunnable instead.
 */
package com.caldevik.ui.login;

import com.alibaba.fastjson.JSON;
import com.caldevik.bean.MobileMsg;
import com.caldevik.bean.User;
import com.caldevik.storage.AppStore;
import com.caldevik.storage.UserIdStore;
import com.caldevik.storage.UserStore;

import retrofit2.Response;

class LoginResponseRunnable implements Runnable {
  final LoginCallback callback;
  final Response<MobileMsg> response;

  LoginResponseRunnable(LoginCallback callback, Response<MobileMsg> response) {
    this.callback = callback;
    this.response = response;
  }

  @Override public void run() {
    if (AppStore.isKeepLogin(callback.activity.getApplicationContext())) {
      // This runs before parsing, so the user is stored even if parsing then fails.
      UserStore.saveUser(callback.activity.getApplicationContext(), callback.user);
    }
    try {
      User user = JSON.parseObject(response.body().getContent(), User.class);
      AppStore.saveUid(callback.activity.getApplicationContext(), user.getUserId());
      AppStore.saveLoginName(callback.activity.getApplicationContext(), callback.user.getUserName());
      UserIdStore.saveUser(callback.activity.getApplicationContext(), user);
      callback.activity.runOnUiThread(new LoginSuccessRunnable(this, user));
    } catch (Exception e) {
      e.printStackTrace();
      callback.activity.runOnUiThread(new LoginFailureRunnable(callback, e));
    }
  }
}
