/*
 * Handles the class-count request for the class list screen. Only an HTTP success whose body flag
 * is 1 is parsed, as a JSON array of classes handed to the adapter, and the overlay hides only
 * when that array is non-empty. Failures, other flags and parse exceptions show the no-data
 * overlay. Every path except an empty result also shows a toast.
 */
package com.caldevik.ui.attendance;

import com.alibaba.fastjson.JSON;
import com.caldevik.bean.Classes;
import com.caldevik.bean.MobileMsg;
import com.caldevik.utils.ToastUtils;

import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;

class ClassCallback implements Callback<MobileMsg> {
    final ClassAttendanceListActivity activity;

    ClassCallback(final ClassAttendanceListActivity activity) {
        this.activity = activity;
    }

    /**
     * Unlike the server-error paths, the toast here points the user at their network.
     */
    @Override public void onFailure(final Throwable t) {
        activity.showOverlay("暂无考勤数据");
        ToastUtils.show(activity.getApplicationContext(), "获取数据失败，请检查您的网络");
    }

    @Override public void onResponse(final Response<MobileMsg> response) {
        if (response.isSuccess()) {
            if (response.body().getFlag() == 1) {
                try {
                    List<Classes> classes = JSON.parseArray(response.body().getContent(),
                            Classes.class);
                    activity.adapter.setData(classes);
                    if (classes != null && !classes.isEmpty()) {
                        activity.hideOverlay();
                    } else {
                        activity.showOverlay("暂无考勤数据");
                    }
                } catch (Exception e) {
                    activity.showOverlay("暂无考勤数据");
                    ToastUtils.show(activity.getApplicationContext(), "获取班级列表失败");
                    e.printStackTrace();
                }
            } else {
                activity.showOverlay("暂无考勤数据");
                ToastUtils.show(activity.getApplicationContext(), "获取班级列表失败");
            }
        } else {
            activity.showOverlay("暂无考勤数据");
            ToastUtils.show(activity.getApplicationContext(), "获取班级列表失败");
        }
    }
}
