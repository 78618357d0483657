/*
 * Receives the trend-detail reply requested by SchoolTrendsDetailActivity.loadDynamic. On flag 1
 * it hides the overlay, parses the body's content string as JSON into a SchoolDynamic and hands it
 * to bindDynamic. Every other outcome leaves the overlay showing a message.
 */
package com.caldevik.ui.schooltrends;

import com.alibaba.fastjson.JSON;
import com.caldevik.R;
import com.caldevik.bean.MobileMsg;
import com.caldevik.bean.SchoolDynamic;

import retrofit2.Callback;
import retrofit2.Response;

class LoadTrendCallback implements Callback<MobileMsg> {


    final SchoolTrendsDetailActivity activity;

    LoadTrendCallback(SchoolTrendsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable t) {
        activity.showOverlay(activity.getString(R.string.string_connection_fail));
    }

    @Override
    public void onResponse(Response<MobileMsg> response) {
        if (response.isSuccess()) {
            if(response.body().getFlag()==1){
                activity.hideOverlay();
                // The try also wraps bindDynamic, so an exception while binding shows the same
                // failure overlay as a parse error, after the overlay was already hidden.
                try {
                    SchoolDynamic dynamic=JSON.parseObject(response.body().getContent(),SchoolDynamic.class);
                    activity.bindDynamic(dynamic);
                } catch (Exception e) {
                    activity.showOverlay("获取数据失败");
                    e.printStackTrace();
                }
            } else {
                activity.showOverlay(response.body().getContent());
            }
        } else {
            activity.showOverlay("获取数据失败");
        }
    }


}
