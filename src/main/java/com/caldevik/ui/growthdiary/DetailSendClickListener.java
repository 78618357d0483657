/*
 * Send button handler for the detail screen. It extends ButterKnife's debouncing listener, so taps
 * that arrive in quick succession are collapsed, and each accepted click calls the activity's
 * sendComment.
 */
package com.caldevik.ui.growthdiary;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailSendClickListener extends DebouncingOnClickListener {
    final GrowthDiaryDetailActivity$$ViewBinder binder;
    final GrowthDiaryDetailActivity activity;

    DetailSendClickListener(GrowthDiaryDetailActivity$$ViewBinder binder, GrowthDiaryDetailActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.sendComment();
    }
}
