/*
 * Handles the reply to liking a space. On flag 1 it switches the icon to the liked image and
 * raises the count by one locally instead of reloading. Every other outcome only shows a toast.
 */
package com.caldevik.ui.classzone;

import com.caldevik.R;
import com.caldevik.bean.MobileMsg;
import com.caldevik.utils.ToastUtils;

import retrofit2.Callback;
import retrofit2.Response;

class SupportCallback implements Callback<MobileMsg> {
    final DetailClickListener parent;

    SupportCallback(DetailClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(Throwable t) {
        ToastUtils.show(parent.activity.getApplicationContext(), "操作失败");
    }

    @Override
    public void onResponse(Response<MobileMsg> response) {
        if (response.isSuccess()) {
            if (response.body().getFlag() == 1) {
                parent.activity.ivLike.setImageResource(R.drawable.icon_like);
                // The count is kept on the held space object and then displayed; for example, 4
                // becomes 5 and the label reads "5".
                parent.space.setSupportTotal(parent.space.getSupportTotal() + 1);
                parent.activity.tvPlusCount.setText(parent.space.getSupportTotal() + "");
            } else {
                ToastUtils.show(parent.activity.getApplicationContext(), response.body().getContent());
            }
        } else {
            ToastUtils.show(parent.activity.getApplicationContext(), "操作失败");
        }
    }
}
