/*
 * Result of supporting a post. On flag 1 it shows the supported icon, keeps it disabled, raises
 * the post's count in the model and displays it. Because the model is updated, the new count
 * survives a rebind. A rejection, an HTTP error or a failed call toasts a message and enables the
 * icon again.
 */
package com.caldevik.ui.classzone;

import android.view.View;

import com.caldevik.R;
import com.caldevik.bean.MobileMsg;
import com.caldevik.utils.ToastUtils;

import retrofit2.Callback;
import retrofit2.Response;

class SpaceSupportCallback implements Callback<MobileMsg> {
    final SpaceActionClickListener parent;

    SpaceSupportCallback(SpaceActionClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(Throwable t) {
        ToastUtils.show(parent.adapter.activity.getApplicationContext(), "操作失败");
        parent.supportIcon.setEnabled(true);
    }

    @Override
    public void onResponse(Response<MobileMsg> response) {
        if (response.isSuccess()) {
            MobileMsg mobileMsg = response.body();
            if (mobileMsg.getFlag() == 1) {
                parent.supportIcon.setImageResource(R.mipmap.gt_shapeimage_5);
                parent.supportIcon.setEnabled(false);
                // For example, a count of 0, which bindView hid, becomes 1. The next lines make
                // the number visible explicitly.
                parent.space.setSupportTotal(parent.space.getSupportTotal() + 1);
                parent.supportCountView.setText(parent.space.getSupportTotal() + "");
                parent.supportCountView.setVisibility(View.VISIBLE);
            } else {
                ToastUtils.show(parent.adapter.activity.getApplicationContext(), mobileMsg.getContent());
                parent.supportIcon.setEnabled(true);
            }
        } else {
            ToastUtils.show(parent.adapter.activity.getApplicationContext(), "操作失败");
            parent.supportIcon.setEnabled(true);
        }
    }
}
