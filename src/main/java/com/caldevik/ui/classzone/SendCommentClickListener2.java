package com.caldevik.ui.classzone;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SendCommentClickListener2 extends DebouncingOnClickListener {
    final ClassZoneDetailActivity$$ViewBinder binder;
    final ClassZoneDetailActivity activity;

    SendCommentClickListener2(ClassZoneDetailActivity$$ViewBinder binder, ClassZoneDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    public void doClick(View view) {
        activity.sendComment();
    }
}
