/*
 * On any touch it hides the detail screen's comment input row and the soft keyboard. Returning
 * false lets the touched view still handle the event as usual.
 */
package com.caldevik.ui.classzone;

import android.view.MotionEvent;
import android.view.View;

import com.litesuits.common.utils.InputMethodUtils;

class HideCommentTouchListener implements View.OnTouchListener {
    final ClassZoneDetailActivity activity;

    HideCommentTouchListener(ClassZoneDetailActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View view, MotionEvent event) {
        activity.rlComment.setVisibility(View.GONE);
        InputMethodUtils.hideSoftInput(activity);
        return false;
    }
}
