package com.caldevik.ui.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChildrenBinderSecondClickListener extends DebouncingOnClickListener {
    final MyChildrenActivity$$ViewBinder binder;
    final MyChildrenActivity            activity;

    ChildrenBinderSecondClickListener(MyChildrenActivity$$ViewBinder binder,
        MyChildrenActivity activity) {
        this.binder   = binder;
        this.activity = activity;
    }

    @Override public void doClick(View view) {
        activity.onClick(view);
    }
}
