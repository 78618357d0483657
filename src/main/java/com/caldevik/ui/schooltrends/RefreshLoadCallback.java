/*
 * Connects XListView pull gestures to loading. Refresh resets the activity's pageIndex to 1 and
 * reloads, while load-more increments it first; both call loadDynamics with a second argument of
 * 0.
 */
package com.caldevik.ui.schooltrends;

import com.caldevik.wediget.xlistview.XListViewListener;

class RefreshLoadCallback implements XListViewListener {

  final SchoolTrendsActivity activity;

  RefreshLoadCallback(SchoolTrendsActivity activity) {
    this.activity = activity;
  }

  @Override public void onRefresh() {
    activity.pageIndex = 1;
    activity.loadDynamics(activity.pageIndex, 0);
  }

  @Override public void onLoadMore() {
    activity.pageIndex++;
    activity.loadDynamics(activity.pageIndex, 0);
  }
}
