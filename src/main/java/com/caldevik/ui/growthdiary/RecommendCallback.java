/*
 * Handles the reply to recommending a note to the school. On flag 1 the note's isRecommend is set
 * to "0", the label shows recommendStates[0], and the button is disabled so it cannot be sent
 * twice. Every other outcome re-enables the button and restores the "推荐到学校" label so the user can
 * retry.
 */
package com.caldevik.ui.growthdiary;

import com.caldevik.bean.MobileMsg;

import retrofit2.Callback;
import retrofit2.Response;

class RecommendCallback implements Callback<MobileMsg> {
    final DetailActionListener actionListener;

    RecommendCallback(DetailActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public void onResponse(Response<MobileMsg> response) {
        if (response.isSuccess()) {
            if (response.body().getFlag() != 1) {
                com.caldevik.utils.ToastUtils.show(this.actionListener.activity.getApplicationContext(), response.body().getContent());
                this.actionListener.activity.llRecommend.setEnabled(true);
                this.actionListener.activity.tvRecommendState.setText("推荐到学校");
                return;
            }
            this.actionListener.note.setIsRecommend("0");
            com.caldevik.utils.ToastUtils.show(this.actionListener.activity.getApplicationContext(), "恭喜，提交成功，请等待审核");
            this.actionListener.activity.tvRecommendState.setText(this.actionListener.activity.recommendStates[0]);
            this.actionListener.activity.llRecommend.setEnabled(false);
            return;
        }
        // A non-2xx HTTP status resets the button like the other failures but shows no toast.
        this.actionListener.activity.llRecommend.setEnabled(true);
        this.actionListener.activity.tvRecommendState.setText("推荐到学校");
    }

    @Override
    public void onFailure(Throwable t) {
        com.caldevik.utils.ToastUtils.show(this.actionListener.activity.getApplicationContext(), "网络问题，请稍后再试");
        this.actionListener.activity.llRecommend.setEnabled(true);
        this.actionListener.activity.tvRecommendState.setText("推荐到学校");
    }
}
