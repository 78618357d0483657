/*
 * Send-comment handler for the diary list screen. The debouncing base class ignores further clicks
 * until the current one is handled, and each accepted click calls sendComment().
 */
package com.caldevik.ui.growthdiary;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SendCommentClickListener extends DebouncingOnClickListener {
    final GrowthDiaryActivity$$ViewBinder binder;
    final GrowthDiaryActivity activity;

    SendCommentClickListener(GrowthDiaryActivity$$ViewBinder binder, GrowthDiaryActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.sendComment();
    }
}
