/*
 * Click listener for the leave screen's time labels and OK button that passes the clicked view to
 * AskForLeaveActivity.submit, using ButterKnife's debouncing base class to drop rapid repeat
 * clicks.
 */
package com.caldevik.ui.leave;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitClickListener extends DebouncingOnClickListener {
    final AskForLeaveActivity$$ViewBinder binder;

    final AskForLeaveActivity activity;

    SubmitClickListener(AskForLeaveActivity$$ViewBinder binder, AskForLeaveActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // submit switches on view.getId(), so the same listener serves all three views.
        activity.submit(view);
    }
}
