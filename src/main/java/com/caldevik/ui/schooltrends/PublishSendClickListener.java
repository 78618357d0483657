/*
 * Debounced click listener built by the publish screen's view binder; each accepted click calls
 * PublishToSchoolTrendsActivity.send. The ButterKnife base class drops rapid repeat clicks before
 * doClick runs.
 */
package com.caldevik.ui.schooltrends;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PublishSendClickListener extends DebouncingOnClickListener {
  final PublishToSchoolTrendsActivity$$ViewBinder binder;
  final PublishToSchoolTrendsActivity activity;

  PublishSendClickListener(PublishToSchoolTrendsActivity$$ViewBinder binder, PublishToSchoolTrendsActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.send();
  }
}
