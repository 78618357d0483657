/*
 * Any touch on the watched view hides the comment box and the keyboard. Returning false leaves the
 * event unconsumed, so the view still scrolls or clicks as usual.
 */
package com.caldevik.ui.growthdiary;

import android.view.MotionEvent;
import android.view.View;

import com.litesuits.common.utils.InputMethodUtils;

class TouchHideCommentListener implements View.OnTouchListener {
    final GrowthDiaryActivity activity;

    TouchHideCommentListener(GrowthDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        this.activity.rlComment.setVisibility(View.GONE);
        InputMethodUtils.hideSoftInput(this.activity);
        return false;
    }
}
