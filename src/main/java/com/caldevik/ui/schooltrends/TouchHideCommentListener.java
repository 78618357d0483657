/*
 * Touch listener that hides the comment bar and the soft keyboard on any touch. It returns false
 * so the touched view still handles the event itself.
 */
package com.caldevik.ui.schooltrends;

import android.view.MotionEvent;
import android.view.View;

import com.litesuits.common.utils.InputMethodUtils;

class TouchHideCommentListener implements View.OnTouchListener {

  final SchoolTrendsActivity activity;

  TouchHideCommentListener(SchoolTrendsActivity activity) {
    this.activity = activity;
  }

  @Override public boolean onTouch(View v, MotionEvent event) {
    activity.rlComment.setVisibility(View.GONE);
    InputMethodUtils.hideSoftInput(activity);
    return false;
  }
}
