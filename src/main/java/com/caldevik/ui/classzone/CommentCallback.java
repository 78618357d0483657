/*
 * Handles the server's reply to posting a comment on the detail screen and shows a toast for each
 * outcome. The send button is enabled again after any reply or failure.
 */
package com.caldevik.ui.classzone;

import android.view.View;

import com.litesuits.common.utils.InputMethodUtils;
import com.caldevik.bean.MobileMsg;
import com.caldevik.utils.ToastUtils;

import retrofit2.Callback;
import retrofit2.Response;

class CommentCallback implements Callback<MobileMsg> {
    final ClassZoneDetailActivity activity;

    CommentCallback(ClassZoneDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable t) {
        ToastUtils.show(activity.getApplicationContext(), "发表失败！");
        activity.tvSendComment.setEnabled(true);
    }

    @Override
    public void onResponse(Response<MobileMsg> response) {
        // Success needs both an HTTP success and flag 1 in the body. Any other flag shows the
        // server's content text instead.
        if (response.isSuccess()) {
            if (response.body().getFlag() == 1) {
                ToastUtils.show(activity.getApplicationContext(), "发表成功！");
                // Hides the comment bar, clears the input and hides the keyboard, then reloads the
                // space so the new comment appears.
                activity.rlComment.setVisibility(View.GONE);
                activity.etComment.setText("");
                InputMethodUtils.hideSoftInput(activity);
                activity.loadSpace();
            } else {
                ToastUtils.show(activity.getApplicationContext(), response.body().getContent());
            }
        } else {
            ToastUtils.show(activity.getApplicationContext(), "发表失败！");
        }
        // Runs on every response branch and mirrors onFailure, so the send button is usable again
        // once a reply arrives.
        activity.tvSendComment.setEnabled(true);
    }
}
