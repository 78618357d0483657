/*
 * Fills the notice list from the server reply, or shows an empty-state overlay instead. Every path
 * that does not yield a non-empty parsed list ends in showOverlay: a failed HTTP status, a flag
 * other than 1, a null or empty parse result, or any exception while parsing. A network failure
 * shows a string resource instead.
 */
package com.caldevik.ui.schoolnotice;

import com.alibaba.fastjson.JSON;
import com.caldevik.R;
import com.caldevik.bean.KindergartenMsg;
import com.caldevik.bean.MobileMsg;

import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;

class NoticeListCallback implements Callback<MobileMsg> {
    final SchoolNoticeActivity activity;

    NoticeListCallback(SchoolNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Response<MobileMsg> response) {
        if(response.isSuccess()) {
            if(response.body().getFlag() == 1) {
                try {
                    // The overlay is hidden before parsing so that a successful load clears any
                    // earlier message; a later branch may show it again.
                    activity.hideOverlay();
                    List<KindergartenMsg> list = JSON.parseArray(response.body().getContent(), KindergartenMsg.class);
                    if(list != null) {
                        activity.adapter.setData(list);
                        if(list.isEmpty()) {
                            activity.showOverlay("暂无通知");
                        }
                    }else {
                        activity.showOverlay("暂无通知");
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                    activity.showOverlay("暂无通知");
                }
            }else {
                activity.showOverlay("暂无通知");
            }
        }else {
            activity.showOverlay("暂无通知");
        }
    }

    @Override
    public void onFailure(Throwable t) {
        activity.showOverlay(activity.getString(R.string.no_data_on_server));
    }
}
