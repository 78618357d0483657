/*
 * On any touch, hides the detail screen's comment input bar and the soft keyboard. It returns
 * false, so the event is not consumed and the touched view still handles it.
 */
package com.caldevik.ui.growthdiary;

import android.view.MotionEvent;
import android.view.View;

import com.litesuits.common.utils.InputMethodUtils;

class DetailTouchListener implements View.OnTouchListener {
    final GrowthDiaryDetailActivity activity;

    DetailTouchListener(GrowthDiaryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        this.activity.rlComment.setVisibility(View.GONE);
        InputMethodUtils.hideSoftInput(this.activity);
        return false;
    }
}
