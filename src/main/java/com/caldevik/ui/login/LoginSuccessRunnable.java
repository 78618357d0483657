/*
 * On the UI thread, posts a LoginEvent, shows a success toast, redirects through
 * navigateAfterLogin and restores the login button.
 */
package com.caldevik.ui.login;

import android.widget.Toast;

import com.caldevik.bean.User;
import com.caldevik.event.LoginEvent;
import com.caldevik.utils.EventBusHolder;

class LoginSuccessRunnable implements Runnable {
  final LoginResponseRunnable runnable;
  final User user;

  LoginSuccessRunnable(LoginResponseRunnable runnable, User user) {
    this.runnable = runnable;
    this.user = user;
  }

  @Override public void run() {
    EventBusHolder.getBus().post(new LoginEvent(user));
    Toast.makeText(runnable.callback.activity.getApplicationContext(), "登录成功！", Toast.LENGTH_SHORT).show();
    // This already runs on the UI thread, so runOnUiThread inside it runs the redirect at once,
    // before the button is reset.
    runnable.callback.activity.navigateAfterLogin(user);
    runnable.callback.activity.tvLogin.setText("登录");
    runnable.callback.activity.tvLogin.setEnabled(true);
  }
}
