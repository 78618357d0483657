/*
 * Handles the leave submission response for AskForLeaveActivity. A flag of 1 shows success and
 * closes the screen. Network failure, another flag or an unsuccessful HTTP status each show a
 * toast and restore the OK button that submitLeave disabled.
 */
package com.caldevik.ui.leave;

import com.caldevik.bean.MobileMsg;
import com.caldevik.utils.ToastUtils;

import retrofit2.Callback;
import retrofit2.Response;

class SubmitCallback implements Callback<MobileMsg> {
    final AskForLeaveActivity activity;

    SubmitCallback(AskForLeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable t) {
        ToastUtils.show(activity.getApplicationContext(), "提交失败，请检查您的网络");
        // The button text and enabled state are restored so the user can retry.
        activity.btOk.setText("提交");
        activity.btOk.setEnabled(true);
    }

    @Override
    public void onResponse(Response<MobileMsg> response) {
        if (response.isSuccess()) {
            if (response.body().getFlag() == 1) {
                ToastUtils.show(activity.getApplicationContext(), "提交成功！");
                // The button is left disabled because the screen is closing.
                activity.finish();
            } else {
                ToastUtils.show(activity.getApplicationContext(), "提交失败，请稍后再试");
                activity.btOk.setText("提交");
                activity.btOk.setEnabled(true);
            }

        } else {
            ToastUtils.show(activity.getApplicationContext(), "提交失败，请稍后再试");
            activity.btOk.setText("提交");
            activity.btOk.setEnabled(true);
        }
    }
}
