/*
 * Handles the server's answer to deleting a post. Flag 1 removes the post object from the
 * adapter's data list and refreshes the list. Other flags toast the server's text, and HTTP errors
 * or failed calls toast a generic failure.
 */
package com.caldevik.ui.classzone;

import com.caldevik.bean.MobileMsg;
import com.caldevik.utils.ToastUtils;
import com.caldevik.utils.Logger;

import retrofit2.Callback;
import retrofit2.Response;

class SpaceDeleteCallback implements Callback<MobileMsg> {
    final SpaceDeleteConfirmListener parent;

    SpaceDeleteCallback(SpaceDeleteConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(Throwable t) {
        ToastUtils.show(parent.parent.adapter.activity.getApplicationContext(), "删除失败");
    }

    @Override
    public void onResponse(Response<MobileMsg> response) {
        if (response.isSuccess()) {
            MobileMsg mobileMsg = response.body();
            Logger.debug(mobileMsg.toString());
            if (mobileMsg.getFlag() == 1) {
                ToastUtils.show(parent.parent.adapter.activity.getApplicationContext(), "删除成功");
                // Removing by object rather than by the bind-time position makes this independent
                // of rows shifting after the listener was built.
                parent.parent.adapter.data.remove(parent.parent.space);
                parent.parent.adapter.notifyDataSetChanged();
            } else {
                ToastUtils.show(parent.parent.adapter.activity.getApplicationContext(), mobileMsg.getContent());
            }
        } else {
            ToastUtils.show(parent.parent.adapter.activity.getApplicationContext(), "删除失败");
        }

    }
}
