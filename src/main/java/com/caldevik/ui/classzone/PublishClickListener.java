/*
 * Butter Knife click binding on the publish screen that forwards a debounced tap to the activity's
 * send.
 */
package com.caldevik.ui.classzone;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PublishClickListener extends DebouncingOnClickListener {
    final PublishToClassActivity$$ViewBinder binder;
    final PublishToClassActivity activity;

    PublishClickListener(PublishToClassActivity$$ViewBinder binder, PublishToClassActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Called through DebouncingOnClickListener, which drops taps that arrive before its reset,
        // so a burst of taps triggers send once.
        activity.send();
    }
}
