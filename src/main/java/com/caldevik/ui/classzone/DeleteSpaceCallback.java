/*
 * Receives the result of deleting a whole class space. It reaches the activity through the confirm
 * listener and then the detail listener. On flag 1 it closes the detail screen; otherwise it shows
 * the server text or a generic failure toast.
 */
package com.caldevik.ui.classzone;

import com.caldevik.bean.MobileMsg;
import com.caldevik.utils.ToastUtils;

import retrofit2.Callback;
import retrofit2.Response;

class DeleteSpaceCallback implements Callback<MobileMsg> {
    final DeleteSpaceConfirmListener parent;

    DeleteSpaceCallback(DeleteSpaceConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(Throwable t) {
        ToastUtils.show(parent.parent.activity.getApplicationContext(), "删除失败");
    }

    @Override
    public void onResponse(Response<MobileMsg> response) {
        if (response.isSuccess()) {
            if (response.body().getFlag() == 1) {
                ToastUtils.show(parent.parent.activity.getApplicationContext(), "删除成功");
                // Finishing leaves the detail screen once the server confirms the space is gone.
                parent.parent.activity.finish();
            } else {
                ToastUtils.show(parent.parent.activity.getApplicationContext(), response.body().getContent());
            }
        } else {
            ToastUtils.show(parent.parent.activity.getApplicationContext(), "删除失败");
        }
    }
}
