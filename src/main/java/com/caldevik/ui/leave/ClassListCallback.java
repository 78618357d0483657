/*
 * Handles the response to the class list request for ClassLeaveListActivity. On success with flag
 * 1 it parses the content into Classes and hands them to the adapter. Every other outcome shows an
 * overlay with a toast.
 */
package com.caldevik.ui.leave;

import com.alibaba.fastjson.JSON;
import com.caldevik.R;
import com.caldevik.bean.Classes;
import com.caldevik.bean.MobileMsg;
import com.caldevik.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;

class ClassListCallback implements Callback<MobileMsg> {
    final ClassLeaveListActivity activity;

    ClassListCallback(ClassLeaveListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable t) {
        // A network failure shows the alert_content string as the overlay rather than the no-data
        // text.
        activity.showOverlay(activity.getString(R.string.alert_content));
        ToastUtils.show(activity.getApplicationContext(), "获取数据失败，请检查您的网络");

    }

    @Override
    public void onResponse(Response<MobileMsg> response) {
        if (response.isSuccess()) {
            // Only a flag of 1 counts as success; any other flag is treated like an HTTP error.
            if (response.body().getFlag() == 1) {
                try {
                    // The overlay is hidden before parsing, so a parse error leaves it to the
                    // catch block to show it again.
                    activity.hideOverlay();
                    List<Classes> list = JSON.parseArray(response.body().getContent(), Classes.class);
                    // A null parse result becomes an empty list, so setData always gets a list and
                    // the empty check below cannot throw.
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    activity.adapter.setData(list);
                    if (list.isEmpty()) {
                        activity.showOverlay("暂无数据");
                    }
                } catch (Exception e) {
                    activity.showOverlay("暂无数据");
                    ToastUtils.show(activity.getApplicationContext(), "获取班级列表失败");
                    e.printStackTrace();
                }
            } else {
                activity.showOverlay("暂无数据");
                ToastUtils.show(activity.getApplicationContext(), "获取班级列表失败");
            }

        } else {
            activity.showOverlay("暂无数据");
            ToastUtils.show(activity.getApplicationContext(), "获取班级列表失败");
        }
    }
}
