/*
 * Debounced click listener that the detail view binder sets on the send-comment view; each
 * accepted click calls SchoolTrendsDetailActivity.sendComment.
 */
package com.caldevik.ui.schooltrends;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailSendClickListener extends DebouncingOnClickListener {
  final SchoolTrendsDetailActivity$$ViewBinder binder;
  final SchoolTrendsDetailActivity activity;

  DetailSendClickListener(SchoolTrendsDetailActivity$$ViewBinder binder, SchoolTrendsDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.sendComment();
  }
}
