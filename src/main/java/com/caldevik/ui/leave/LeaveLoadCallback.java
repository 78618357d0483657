/*
 * Receives the leave list for the approval screen and parses the reply content as a JSON array of
 * Leave for the activity's adapter. A network error, a non-success status, a flag other than 1 or
 * a parse exception each leave an overlay message and a toast on screen instead of a list.
 */
package com.caldevik.ui.leave;

import com.alibaba.fastjson.JSON;
import com.caldevik.R;
import com.caldevik.bean.Leave;
import com.caldevik.bean.MobileMsg;
import com.caldevik.utils.ToastUtils;

import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;

class LeaveLoadCallback implements Callback<MobileMsg> {
    final LeaveApprovalActivity activity;

    LeaveLoadCallback(LeaveApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable throwable) {
        // A network failure shows the failed-network string resource in the overlay, so the screen
        // does not stay blank.
        activity.showOverlay(activity.getString(R.string.failed_network));
        ToastUtils.show(activity.getApplicationContext(), "请检查您的网络");
    }

    @Override
    public void onResponse(Response<MobileMsg> response) {
        if (response.isSuccess()) {
            if (response.body().getFlag() == 1) {
                try {
                    // The overlay is cleared before parsing. If parsing throws, the catch puts the
                    // no-data overlay back.
                    activity.hideOverlay();
                    List<Leave> list = JSON.parseArray(response.body().getContent(), Leave.class);
                    activity.adapter.setData(list);
                    // The parsed result is passed to setData before this check, so an empty result
                    // still replaces the old rows before the no-data overlay covers them.
                    if (list == null || list.isEmpty()) {
                        activity.showOverlay("暂无请假数据");
                    }
                } catch (Exception e) {
                    activity.showOverlay("暂无请假数据");
                    ToastUtils.show(activity.getApplicationContext(), "获取数据失败，请稍后再试");
                    e.printStackTrace();
                }
            } else {
                activity.showOverlay("暂无请假数据");
                ToastUtils.show(activity.getApplicationContext(), "获取数据失败，请稍后再试");
            }
        } else {
            activity.showOverlay("暂无请假数据");
            ToastUtils.show(activity.getApplicationContext(), "获取数据失败，请稍后再试");
        }
    }
}
