/*
 * Handles the server reply to posting a comment on the detail screen. A flag of 1 means success:
 * the comment box is hidden and cleared, the keyboard is closed and the note is reloaded through
 * loadNote so the new comment appears. Any other flag shows the server's content text.
 */
package com.caldevik.ui.growthdiary;

import android.view.View;

import com.litesuits.common.utils.InputMethodUtils;
import com.caldevik.bean.MobileMsg;

import retrofit2.Callback;
import retrofit2.Response;

class CommentPublishCallback implements Callback<MobileMsg> {
    final GrowthDiaryDetailActivity activity;

    CommentPublishCallback(GrowthDiaryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Response<MobileMsg> response) {
        if (response.isSuccess()) {
            if (response.body().getFlag() == 1) {
                com.caldevik.utils.ToastUtils.show(this.activity.getApplicationContext(), "发表成功！");
                this.activity.rlComment.setVisibility(View.GONE);
                this.activity.etComment.setText("");
                InputMethodUtils.hideSoftInput(this.activity);
                this.activity.loadNote();
            } else {
                com.caldevik.utils.ToastUtils.show(this.activity.getApplicationContext(), response.body().getContent());
            }
        } else {
            com.caldevik.utils.ToastUtils.show(this.activity.getApplicationContext(), "发表失败！");
        }
        // Every response path reaches this line, and onFailure does the same, so the send button
        // becomes usable again whatever the outcome.
        this.activity.tvSendComment.setEnabled(true);
    }

    @Override
    public void onFailure(Throwable t) {
        com.caldevik.utils.ToastUtils.show(this.activity.getApplicationContext(), "发表失败！");
        this.activity.tvSendComment.setEnabled(true);
    }
}
