/*
 * Scroll listener for the trends list. It asks the activity to recompute its title alpha on every
 * scroll callback and does nothing on scroll state changes.
 */
package com.caldevik.ui.schooltrends;

import android.widget.AbsListView;

class ListScrollListener implements AbsListView.OnScrollListener {

  final SchoolTrendsActivity activity;

  ListScrollListener(SchoolTrendsActivity activity) {
    this.activity = activity;
  }

  @Override public void onScrollStateChanged(AbsListView absListView, int scrollState) {

  }

  @Override public void onScroll(AbsListView absListView, int firstVisibleItem,
      int visibleItemCount, int totalItemCount) {
    activity.updateTitleAlpha();
  }
}
