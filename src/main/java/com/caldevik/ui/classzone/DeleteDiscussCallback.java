/*
 * Handles the server's answer to deleting one reply and toasts the outcome. On flag 1 it removes
 * the reply's view from the container at the child index captured when the reply was tapped, then
 * posts a ClassSpaceSendEvent on the shared event bus.
 */
package com.caldevik.ui.classzone;

import com.caldevik.bean.MobileMsg;
import com.caldevik.event.ClassSpaceSendEvent;
import com.caldevik.utils.EventBusHolder;
import com.caldevik.utils.ToastUtils;

import retrofit2.Callback;
import retrofit2.Response;

class DeleteDiscussCallback implements Callback<MobileMsg> {
    final DiscussDeleteDialogListener parent;

    DeleteDiscussCallback(DiscussDeleteDialogListener parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(Throwable t) {
        ToastUtils.show(parent.listener.adapter.activity.getApplicationContext(), "删除失败");
    }

    @Override
    public void onResponse(Response<MobileMsg> mobileMsgResponse) {
        if (mobileMsgResponse.isSuccess()) {
            MobileMsg mobileMsg = mobileMsgResponse.body();
            if (mobileMsg.getFlag() == 1) {
                ToastUtils.show(parent.listener.adapter.activity.getApplicationContext(), "删除成功");
                // This relies on the container holding the same children as when the reply was
                // tapped.
                parent.layout.removeViewAt(parent.position);
                EventBusHolder.getBus().post(new ClassSpaceSendEvent());
            } else {
                // Any flag other than 1 shows the server's message text.
                ToastUtils.show(parent.listener.adapter.activity.getApplicationContext(), mobileMsg.getContent());
            }
        } else {
            ToastUtils.show(parent.listener.adapter.activity.getApplicationContext(), "删除失败");
        }
    }
}
