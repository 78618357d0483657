package com.caldevik.ui.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeTopBinderSecondClickListener extends DebouncingOnClickListener {
    final HomeTopFragment$$ViewBinder binder;
    final HomeTopFragment fragment;

    HomeTopBinderSecondClickListener(HomeTopFragment$$ViewBinder binder, HomeTopFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.click(view);
    }
}
