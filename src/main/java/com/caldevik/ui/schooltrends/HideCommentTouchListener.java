/*
 * Touch listener on the detail scroll view that hides the comment input bar and the soft keyboard
 * on every touch event it receives.
 */
package com.caldevik.ui.schooltrends;

import android.view.MotionEvent;
import android.view.View;

import com.litesuits.common.utils.InputMethodUtils;

class HideCommentTouchListener implements View.OnTouchListener{

    final SchoolTrendsDetailActivity activity;

    HideCommentTouchListener(SchoolTrendsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.rlComment.setVisibility(View.GONE);
        InputMethodUtils.hideSoftInput(activity);
        // Returning false leaves the event unconsumed, so the scroll view still scrolls.
        return false;
    }
}
