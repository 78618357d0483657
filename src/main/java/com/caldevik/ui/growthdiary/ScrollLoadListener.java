/*
 * Only scroll movement matters here: every onScroll call asks the activity to recompute its title
 * alpha, and scroll-state changes are ignored.
 */
package com.caldevik.ui.growthdiary;

import android.widget.AbsListView;

class ScrollLoadListener implements AbsListView.OnScrollListener {
    final GrowthDiaryActivity activity;

    ScrollLoadListener(GrowthDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.activity.updateTitleAlpha();
    }
}
