/*
 * Reports the result of deleting a note. Only a successful HTTP response with flag 1 counts as
 * deleted; that case closes the detail activity, whose note no longer exists. A different flag
 * shows the server's content text. An HTTP error or a network failure shows a generic failure
 * toast.
 */
package com.caldevik.ui.growthdiary;

import com.caldevik.bean.MobileMsg;

import retrofit2.Callback;
import retrofit2.Response;

class DeleteDetailCallback implements Callback<MobileMsg> {
    final ConfirmDeleteListener confirmListener;

    DeleteDetailCallback(ConfirmDeleteListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onFailure(Throwable t) {
        com.caldevik.utils.ToastUtils.show(this.confirmListener.actionListener.activity.getApplicationContext(), "删除失败");
    }

    @Override
    public void onResponse(Response<MobileMsg> response) {
        if (response.isSuccess()) {
            if (response.body().getFlag() == 1) {
                com.caldevik.utils.ToastUtils.show(this.confirmListener.actionListener.activity.getApplicationContext(), "删除成功");
                this.confirmListener.actionListener.activity.finish();
                return;
            }
            com.caldevik.utils.ToastUtils.show(this.confirmListener.actionListener.activity.getApplicationContext(), response.body().getContent());
            return;
        }
        com.caldevik.utils.ToastUtils.show(this.confirmListener.actionListener.activity.getApplicationContext(), "删除失败");
    }
}
