/*
 * Handles the terminalLogin reply: a successful HTTP response with flag 1 is handed to a
 * LoginResponseRunnable on a new thread. A transport failure, a non-success status or any other
 * flag restores the login button, saves role -1 and shows a toast. Retrofit on Android calls these
 * methods on the main thread, so the views are touched directly.
 */
package com.caldevik.ui.login;

import android.text.TextUtils;
import android.widget.Toast;

import com.caldevik.bean.MobileMsg;
import com.caldevik.bean.User;
import com.caldevik.storage.AppStore;
import com.caldevik.utils.Logger;

import retrofit2.Callback;
import retrofit2.Response;

class LoginCallback implements Callback<MobileMsg> {
  final LoginActivity activity;
  final User user;

  LoginCallback(LoginActivity activity, User user) {
    this.activity = activity;
    this.user = user;
  }

  @Override public void onFailure(Throwable p0) {
    Logger.debug("onFailure");
    activity.tvLogin.setText("登录");
    activity.tvLogin.setEnabled(true);
    AppStore.saveRole(activity.getApplicationContext(), -1);
    Toast.makeText(activity.getApplicationContext(), "登录失败", Toast.LENGTH_SHORT).show();
  }

  @Override public void onResponse(Response<MobileMsg> response) {
    if (response.isSuccess()) {
      if (response.body().getFlag() == 1) {
        // The button is left disabled here; LoginSuccessRunnable re-enables it after a successful
        // parse.
        new Thread(new LoginResponseRunnable(this, response)).start();
      } else {
        Logger.debug("flag!=1");
        activity.tvLogin.setText("登录");
        activity.tvLogin.setEnabled(true);
        AppStore.saveRole(activity.getApplicationContext(), -1);
        // Shows the server's content text when there is any, otherwise a generic login-failed
        // toast.
        if (response.body() != null && !TextUtils.isEmpty(response.body().getContent())) {
          Toast.makeText(activity.getApplicationContext(), response.body().getContent(), Toast.LENGTH_SHORT).show();

        } else {
          Toast.makeText(activity.getApplicationContext(), "登录失败", Toast.LENGTH_SHORT).show();
        }

      }
    } else {
      Logger.debug("!response.isSuccess()");
      activity.tvLogin.setText("登录");
      activity.tvLogin.setEnabled(true);
      AppStore.saveRole(activity.getApplicationContext(), -1);
      Toast.makeText(activity.getApplicationContext(), "登录失败", Toast.LENGTH_SHORT).show();
    }
  }
}
