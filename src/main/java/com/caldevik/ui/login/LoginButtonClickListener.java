/*
 * Routes clicks on tv_login and tv_tell to LoginActivity.login with the clicked view; the
 * DebouncingOnClickListener base drops repeat clicks that arrive in quick succession.
 */
package com.caldevik.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginButtonClickListener extends DebouncingOnClickListener {
  final LoginActivity$$ViewBinder binder;
  final LoginActivity activity;

  LoginButtonClickListener(LoginActivity$$ViewBinder binder, LoginActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View p0) {
    activity.login(p0);
  }
}
