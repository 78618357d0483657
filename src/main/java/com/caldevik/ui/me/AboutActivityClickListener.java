/*
 * Forwards a click on a bound view to AboutActivity.call(); the ButterKnife debouncing base
 * filters rapid repeat clicks before doClick runs.
 */
package com.caldevik.ui.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutActivityClickListener extends DebouncingOnClickListener {
  final AboutActivity$$ViewBinder binder;
  final AboutActivity activity;

  AboutActivityClickListener(AboutActivity$$ViewBinder binder, AboutActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.call();
  }
}
