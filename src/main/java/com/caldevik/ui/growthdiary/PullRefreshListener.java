/*
 * Pull-to-refresh resets the shared page counter to 1, which NoteListCallback treats as a replace.
 * Load-more increments the counter first, so the next page is appended.
 */
package com.caldevik.ui.growthdiary;

class PullRefreshListener implements com.caldevik.wediget.xlistview.XListViewListener {
    final GrowthDiaryActivity activity;

    PullRefreshListener(GrowthDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.page = 1;
        this.activity.loadNotes(this.activity.page, 0);
    }

    @Override
    public void onLoadMore() {
        this.activity.page++;
        this.activity.loadNotes(this.activity.page, 0);
    }
}
