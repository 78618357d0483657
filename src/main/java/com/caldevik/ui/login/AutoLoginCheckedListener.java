/*
 * Relays the new checked state of the login checkbox to LoginActivity.autoLogin, which saves it as
 * the keep-login setting; the button argument is ignored.
 */
package com.caldevik.ui.login;

import android.widget.CompoundButton;

class AutoLoginCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final LoginActivity$$ViewBinder binder;
  final LoginActivity activity;

  AutoLoginCheckedListener(LoginActivity$$ViewBinder binder, LoginActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
    activity.autoLogin(p1);
  }
}
