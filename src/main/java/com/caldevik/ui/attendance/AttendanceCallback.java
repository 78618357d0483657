/*
 * Handles the result of the single-student attendance request. A response is used only when the
 * HTTP call succeeded and the body's flag equals 1. Its content string is then parsed as a JSON
 * array of attendance records and given to the adapter, and the first record supplies the header
 * avatar and student name. Every other path shows the no-data overlay, and all of them except an
 * empty result also show a toast.
 */
package com.caldevik.ui.attendance;

import com.alibaba.fastjson.JSON;
import com.caldevik.R;
import com.caldevik.bean.Attendance;
import com.caldevik.bean.MobileMsg;
import com.caldevik.utils.ImageLoader;
import com.caldevik.utils.ToastUtils;

import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;

class AttendanceCallback implements Callback<MobileMsg> {
    final AttendanceActivity activity;

    AttendanceCallback(final AttendanceActivity activity) {
        this.activity = activity;
    }

    /**
     * A transport failure shows the loading-failed string in the overlay, and the toast asks the
     * user to check that the phone is online.
     */
    @Override public void onFailure(final Throwable t) {
        activity.showOverlay(activity.getString(R.string.loading_failed));
        ToastUtils.show(activity.getApplicationContext(), "您的网络出错了，请确保您的手机已联网");
    }

    @Override public void onResponse(final Response<MobileMsg> response) {
        if (response.isSuccess()) {
            if (response.body().getFlag() == 1) {
                try {
                    List<Attendance> attendances = JSON.parseArray(response.body().getContent(),
                            Attendance.class);
                    activity.adapter.setData(attendances);
                    activity.hideOverlay();
                    // The header takes its avatar and name from the first record, on the
                    // assumption that every record belongs to the one requested student.
                    if (attendances != null && !attendances.isEmpty()) {
                        ImageLoader.displayAvatar(activity.getApplicationContext(),
                                attendances.get(0).getHeadImgPath(), activity.headImage);
                        activity.tvStudentName.setText(attendances.get(0).getStudentName());
                    } else {
                        activity.showOverlay("暂无考勤数据");
                    }
                } catch (Exception e) {
                    activity.showOverlay("暂无考勤数据");
                    ToastUtils.show(activity.getApplicationContext(), "获取数据出错，请稍后再试");
                    e.printStackTrace();
                }
            } else {
                activity.showOverlay("暂无考勤数据");
                ToastUtils.show(activity.getApplicationContext(), "获取数据出错，请稍后再试");
            }
        } else {
            activity.showOverlay("暂无考勤数据");
            ToastUtils.show(activity.getApplicationContext(), "获取数据出错，请稍后再试");
        }
    }
}
