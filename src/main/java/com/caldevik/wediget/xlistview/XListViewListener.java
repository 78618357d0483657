package com.caldevik.wediget.xlistview;

/** Callbacks of XListView: pull-to-refresh and load-more. */
public interface XListViewListener {
    void onRefresh();

    void onLoadMore();
}
