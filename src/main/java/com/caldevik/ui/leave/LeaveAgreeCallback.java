/*
 * Handles the reply to an approve-leave request. It shows a toast with the outcome, and on flag 1
 * it marks the clicked entry as handled and redraws the list. It reaches the activity, list and
 * adapter through the click listener that sent the request.
 */
package com.caldevik.ui.leave;

import com.caldevik.bean.MobileMsg;
import com.caldevik.utils.ToastUtils;

import retrofit2.Callback;
import retrofit2.Response;

class LeaveAgreeCallback implements Callback<MobileMsg> {
    final LeaveAgreeClickListener clickListener;

    LeaveAgreeCallback(LeaveAgreeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onFailure(Throwable throwable) {
        ToastUtils.show(clickListener.adapter.activity.getApplicationContext(), "处理失败，请检查您的网络");
    }

    @Override
    public void onResponse(Response<MobileMsg> response) {
        if (response.isSuccess()) {
            // A flag of 1 counts as accepted. Any other flag shows the server's content text as
            // the toast.
            if (response.body().getFlag() == 1) {
                ToastUtils.show(clickListener.adapter.activity.getApplicationContext(), "处理成功！");
                // Type 1 is no longer "0", so on redraw bindView hides the agree view for this
                // row.
                clickListener.adapter.activity.leaveList.get(clickListener.position).setLeaveType("1");
                clickListener.adapter.notifyDataSetChanged();
            } else {
                ToastUtils.show(clickListener.adapter.activity.getApplicationContext(), response.body().getContent());
            }
        } else {
            // A non-success HTTP status gets a generic try-later message.
            ToastUtils.show(clickListener.adapter.activity.getApplicationContext(), "处理失败，请稍后再试");
        }
    }
}
