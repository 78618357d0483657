/*
 * Recomputes the home fragment's title alpha on every scroll callback from a list or grid. The
 * positions passed in are not used, and scroll state changes do nothing.
 */
package com.caldevik.ui.home;

import android.widget.AbsListView;

class GridScrollListener implements AbsListView.OnScrollListener {

    final HomeFragment homeFragment;

    GridScrollListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        homeFragment.updateTitleAlpha();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

}
