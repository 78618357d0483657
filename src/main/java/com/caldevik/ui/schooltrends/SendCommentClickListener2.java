package com.caldevik.ui.schooltrends;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SendCommentClickListener2 extends DebouncingOnClickListener {
  final SchoolTrendsActivity$$ViewBinder binder;
  final SchoolTrendsActivity activity;

  SendCommentClickListener2(SchoolTrendsActivity$$ViewBinder binder,
      SchoolTrendsActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.sendComment();
  }
}
