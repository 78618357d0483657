/*
 * Handles one page of the growth-diary list. Page 1 replaces the adapter's data and any later page
 * appends to it. A page with fewer than 15 notes turns off pull-to-load-more. Every outcome calls
 * refreshList. Failures on page 1 show an empty-state overlay, and network failures use the
 * no-network string for it.
 */
package com.caldevik.ui.growthdiary;

import com.alibaba.fastjson.JSON;
import com.caldevik.R;
import com.caldevik.bean.MobileMsg;
import com.caldevik.bean.StudentNote;
import com.caldevik.utils.ToastUtils;

import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;

class NoteListCallback implements Callback<MobileMsg> {
    final GrowthDiaryActivity activity;
    final int page;

    NoteListCallback(GrowthDiaryActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onResponse(Response<MobileMsg> response) {
        if (response.isSuccess()) {
            if (response.body().getFlag() == 1) {
                try {
                    // The overlay is hidden first; it is shown again below if the list ends up
                    // empty.
                    this.activity.hideOverlay();
                    List<StudentNote> list = JSON.parseArray(response.body().getContent(), StudentNote.class);
                    if (this.page == 1) {
                        this.activity.noteAdapter.setData(list);
                        // Example: 15 notes on page 1 enables load-more, while 7 disables it.
                        if (list.size() < 15) {
                            this.activity.listView.setPullLoadEnable(false);
                        } else {
                            this.activity.listView.setPullLoadEnable(true);
                        }
                    } else {
                        this.activity.noteAdapter.addData(list);
                        // Later pages can only disable load-more; a full page leaves the setting
                        // as it was.
                        if (list.size() < 15) {
                            this.activity.listView.setPullLoadEnable(false);
                        }
                    }
                    // The empty check runs on the activity's noteList, not on the page that was
                    // just parsed.
                    if (this.activity.noteList == null || this.activity.noteList.isEmpty()) {
                        this.activity.showOverlay("你还没有添加成长日记哦");
                    }
                    this.activity.refreshList();
                    return;
                } catch (Exception e) {
                    this.activity.refreshList();
                    this.activity.showOverlay("你还没有添加成长日记哦");
                    e.printStackTrace();
                    return;
                }
            }
            // When the flag is not 1, the overlay appears only on page 1, because on later pages
            // the earlier notes are still showing.
            this.activity.refreshList();
            if (this.page == 1) {
                this.activity.showOverlay("你还没有添加成长日记哦");
            }
            ToastUtils.show(this.activity.getApplicationContext(), response.body().getContent());
            return;
        }
        this.activity.refreshList();
        if (this.page == 1) {
            this.activity.showOverlay("你还没有添加成长日记哦");
        }
        ToastUtils.show(this.activity.getApplicationContext(), "获取数据失败，请稍后再试");
    }

    @Override
    public void onFailure(Throwable t) {
        this.activity.refreshList();
        if (this.page == 1) {
            this.activity.showOverlay(this.activity.getString(R.string.no_network));
        }
        ToastUtils.show(this.activity.getApplicationContext(), "获取数据失败，请稍后再试");
    }
}
