package com.caldevik.ui.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeFragmentClickListener9 extends DebouncingOnClickListener {
  final MeFragment$$ViewBinder binder;
  final MeFragment fragment;

  MeFragmentClickListener9(MeFragment$$ViewBinder binder, MeFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
