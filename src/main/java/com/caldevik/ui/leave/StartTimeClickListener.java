package com.caldevik.ui.leave;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StartTimeClickListener extends DebouncingOnClickListener {
    final AskForLeaveActivity$$ViewBinder binder;

    final AskForLeaveActivity activity;

    StartTimeClickListener(AskForLeaveActivity$$ViewBinder binder, AskForLeaveActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.submit(view);
    }
}
