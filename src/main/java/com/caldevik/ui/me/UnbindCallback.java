/*
 * Handles the server reply to a guardian-unbind request. A flag of 1 shows a success toast and
 * reloads the guardian list through the activity, any other flag shows the server's content text
 * as a toast, and an unsuccessful HTTP status shows a generic failure toast.
 */
package com.caldevik.ui.me;

import com.caldevik.bean.MobileMsg;
import com.caldevik.utils.ToastUtils;

import retrofit2.Callback;
import retrofit2.Response;

class UnbindCallback implements Callback<MobileMsg> {
    final GuardianManageActivity activity;

    UnbindCallback(GuardianManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Response<MobileMsg> response) {
        if(response.isSuccess()) {
            if(response.body().getFlag() == 1) {
                ToastUtils.show(activity.getApplicationContext(), "解绑成功！");
                activity.loadGuardians();
            }else {
                ToastUtils.show(activity.getApplicationContext(), response.body().getContent());
            }
        }else {
            ToastUtils.show(activity.getApplicationContext(), "解绑失败，请稍后再试");
        }
    }

    @Override
    public void onFailure(Throwable t) {
    }
}
