/*
 * Forwards a tap on the detail screen's send control to the activity's sendComment. The debouncing
 * base class drops rapid repeat taps before doClick runs.
 */
package com.caldevik.ui.classzone;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailSendClickListener extends DebouncingOnClickListener {
    final ClassZoneDetailActivity$$ViewBinder binder;
    final ClassZoneDetailActivity activity;

    DetailSendClickListener(ClassZoneDetailActivity$$ViewBinder binder, ClassZoneDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    public void doClick(View view) {
        activity.sendComment();
    }
}
