/*
 * Runs the callback's onFailure with the stored error at whatever time this Runnable is executed.
 */
package com.caldevik.ui.login;

class LoginFailureRunnable implements Runnable {
  final LoginCallback callback;
  final Throwable error;

  LoginFailureRunnable(LoginCallback callback, Throwable error) {
    this.callback = callback;
    this.error = error;
  }

  @Override public void run() {
    callback.onFailure(error);
  }
}
