/*
 * Retrofit callback that fills the student chooser. A successful reply with flag 1 is parsed as a
 * Student list and handed to the activity's adapter, and the overlay is hidden only when that list
 * has entries. Every other outcome shows the 暂无数据 overlay, and all of them except an empty or null
 * list also show an error toast.
 */
package com.caldevik.ui.common;

import com.alibaba.fastjson.JSON;
import com.caldevik.bean.MobileMsg;
import com.caldevik.bean.Student;
import com.caldevik.utils.ToastUtils;

import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;

/** Fills the student chooser with the students of the class. */
class ChooseStudentByClassIdCallback implements Callback<MobileMsg> {
    final ChooseStudentByClassIdActivity activity;

    ChooseStudentByClassIdCallback(ChooseStudentByClassIdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable t) {
        activity.showOverlay("暂无数据");
        ToastUtils.show(activity.getApplicationContext(), "获取数据失败，请检查您的网络");
    }

    @Override
    public void onResponse(Response<MobileMsg> response) {
        if (response.isSuccess()) {
            if (response.body().getFlag() == 1) {
                // The try covers parsing and the adapter update, so malformed content ends in the
                // same overlay and toast as a rejected reply.
                try {
                    List<Student> list = JSON.parseArray(response.body().getContent(), Student.class);
                    // setData runs before the emptiness check, so a null or empty result is still
                    // passed to the adapter.
                    activity.adapter.setData(list);
                    if (list != null && !list.isEmpty()) {
                        activity.hideOverlay();
                    } else {
                        activity.showOverlay("暂无数据");
                    }
                } catch (Exception e) {
                    activity.showOverlay("暂无数据");
                    ToastUtils.show(activity.getApplicationContext(), "获取学生列表失败");
                    e.printStackTrace();
                }
            } else {
                activity.showOverlay("暂无数据");
                ToastUtils.show(activity.getApplicationContext(), "获取学生列表失败");
            }
        } else {
            activity.showOverlay("暂无数据");
            ToastUtils.show(activity.getApplicationContext(), "获取学生列表失败");
        }
    }
}
