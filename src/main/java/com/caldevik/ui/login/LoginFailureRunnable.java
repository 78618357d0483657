package com.caldevik.ui.login;

import android.widget.Toast;

import com.caldevik.storage.AppStore;

class LoginFailureRunnable implements Runnable {
  final LoginCallback callback;

  LoginFailureRunnable(LoginCallback callback) {
    this.callback = callback;
  }

  @Override public void run() {
    callback.activity.tvLogin.setText("登录");
    callback.activity.tvLogin.setEnabled(true);
    AppStore.saveRole(callback.activity.getApplicationContext(), -1);
    Toast.makeText(callback.activity.getApplicationContext(), "登录失败", Toast.LENGTH_SHORT).show();
  }
}
