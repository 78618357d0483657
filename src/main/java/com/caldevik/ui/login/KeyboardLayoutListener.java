/*
 * On each layout pass of the login screen, scrolls the form to 230dp when the content view is more
 * than 100px shorter than the window.
 */
package com.caldevik.ui.login;

import android.view.ViewTreeObserver;

import com.caldevik.utils.DensityUtil;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final LoginActivity activity;

  KeyboardLayoutListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override public void onGlobalLayout() {
    // The difference is in raw pixels and the threshold is not scaled by density; for example 1920
    // − 1200 = 720 triggers the scroll.
    int heightDiff = activity.rootView.getRootView().getHeight() - activity.rootView.getHeight();
    // 软键盘弹出时，滚动到输入区域
    if (heightDiff > 100){
      activity.scrollView.smoothScrollTo(0,  DensityUtil.dpToPx(activity.getApplicationContext(), 230.0F));
    }

  }
}
