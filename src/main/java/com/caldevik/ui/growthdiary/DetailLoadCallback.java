/*
 * Handles the reply to the detail load request. A successful HTTP reply with flag 1 hides the
 * overlay, parses the content string into a StudentNote with fastjson and passes it to the
 * activity's bindNote. Any other flag shows the server's content text in the overlay. Transport
 * failures, non-success replies, and exceptions thrown while parsing or binding all show a failure
 * message instead.
 */
package com.caldevik.ui.growthdiary;

import com.alibaba.fastjson.JSON;
import com.caldevik.R;
import com.caldevik.bean.MobileMsg;
import com.caldevik.bean.StudentNote;

import retrofit2.Callback;
import retrofit2.Response;

//网络请求成功回调
class DetailLoadCallback implements Callback<MobileMsg> {
    final GrowthDiaryDetailActivity activity;

    DetailLoadCallback(GrowthDiaryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable t) {
        activity.showOverlay(activity.getString(R.string.string_connection_fail));
    }

    @Override
    public void onResponse(Response<MobileMsg> response) {
        if (response.isSuccess()) {
            if (response.body().getFlag() == 1) {
                activity.hideOverlay();
                try {//请求数据处理
                    StudentNote note = JSON.parseObject(response.body().getContent(), StudentNote.class);
                    activity.bindNote(note);
                } catch (Exception e) {
                    activity.showOverlay("获取失败");
                    e.printStackTrace();
                }
            } else {
                activity.showOverlay(response.body().getContent());
            }
        } else {
            activity.showOverlay("获取失败");
        }
    }
}
