package com.caldevik.ui.growthdiary;

class PullRefreshListener implements com.caldevik.wediget.xlistview.XListViewListener {
    final GrowthDiaryActivity activity;

    PullRefreshListener(GrowthDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.state = 1;
        this.activity.loadNotes(this.activity.state, 0);
    }

    @Override
    public void onLoadMore() {
        GrowthDiaryActivity growthDiaryActivity = this.activity;
        growthDiaryActivity.state++;
        this.activity.loadNotes(this.activity.state, 0);
    }
}
