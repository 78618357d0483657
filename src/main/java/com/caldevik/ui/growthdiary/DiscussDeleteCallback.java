/*
 * Handles the reply to the list screen's comment delete. On an HTTP success with flag 1, it shows
 * a toast, removes the comment row at the index captured when the dialog was built, and posts a
 * StudentNoteSendEvent on the shared event bus. Other flags show the server's content text, and
 * failures show a generic failure toast.
 */
package com.caldevik.ui.growthdiary;

import com.caldevik.bean.MobileMsg;
import com.caldevik.event.StudentNoteSendEvent;
import com.caldevik.utils.EventBusHolder;
import com.caldevik.utils.ToastUtils;

import retrofit2.Callback;
import retrofit2.Response;

class DiscussDeleteCallback implements Callback<MobileMsg> {
    final DiscussDeleteDialogListener owner;

    DiscussDeleteCallback(DiscussDeleteDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Throwable e) {
        ToastUtils.show(owner.owner.adapter.activity.getApplicationContext(), "删除失败");
    }

    @Override
    public void onResponse(Response<MobileMsg> response) {
        if (response.isSuccess()) {
            if (response.body().getFlag() == 1) {
                ToastUtils.show(owner.owner.adapter.activity.getApplicationContext(), "删除成功");
                // Removal is by the stored index, so the row must still be at the position it had
                // when the dialog opened.
                owner.layout.removeViewAt(owner.position);
                //评论删除成功后，发送StudentNoteSendEvent
                EventBusHolder.getBus().post(new StudentNoteSendEvent());
            } else {
                ToastUtils.show(owner.owner.adapter.activity.getApplicationContext(), response.body().getContent());
            }
        } else {
            ToastUtils.show(owner.owner.adapter.activity.getApplicationContext(), "删除失败");
        }
    }
}
