/*
 * Debounced click listener created by SchoolTrendsActivity's view binder; each accepted click
 * calls that activity's sendComment, and quick repeat taps are dropped by the base class.
 */
package com.caldevik.ui.schooltrends;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SendCommentClickListener extends DebouncingOnClickListener {
  final SchoolTrendsActivity$$ViewBinder binder;
  final SchoolTrendsActivity activity;

  SendCommentClickListener(SchoolTrendsActivity$$ViewBinder binder,
      SchoolTrendsActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.sendComment();
  }
}
