package com.caldevik.ui.leave;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EndTimeClickListener extends DebouncingOnClickListener {
    final AskForLeaveActivity$$ViewBinder bindView;

    final AskForLeaveActivity activity;

    EndTimeClickListener(AskForLeaveActivity$$ViewBinder bindView, AskForLeaveActivity activity) {
        this.bindView = bindView;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.submit(view);
    }
}
