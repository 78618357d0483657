/*
 * Handles the server's reply to deleting one comment. On flag 1 it removes that comment's row from
 * the layout in place rather than reloading. Otherwise it shows the server text or a generic
 * failure toast.
 */
package com.caldevik.ui.classzone;

import com.caldevik.bean.MobileMsg;
import com.caldevik.utils.ToastUtils;

import retrofit2.Callback;
import retrofit2.Response;

class DetailDiscussDeleteCallback implements Callback<MobileMsg> {
    final DetailDiscussDeleteDialogListener parent;

    DetailDiscussDeleteCallback(DetailDiscussDeleteDialogListener parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(Throwable t) {
        ToastUtils.show(parent.owner.activity.getApplicationContext(), "删除失败");
    }

    @Override
    public void onResponse(Response<MobileMsg> response) {
        if (response.isSuccess()) {
            if (response.body().getFlag() == 1) {
                ToastUtils.show(parent.owner.activity.getApplicationContext(), "删除成功");
                // Removes the child at the index captured when the dialog was built. This assumes
                // the layout's children have not been reordered or removed since then.
                parent.layout.removeViewAt(parent.position);
            } else {
                ToastUtils.show(parent.owner.activity.getApplicationContext(), response.body().getContent());
            }
        } else {
            ToastUtils.show(parent.owner.activity.getApplicationContext(), "删除失败");
        }
    }
}
