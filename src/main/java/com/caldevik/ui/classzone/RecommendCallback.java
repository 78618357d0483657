/*
 * Handles the reply to recommending a space to the school. On flag 1 it marks the space as
 * recommended and leaves the button disabled, labelled with the first status name. On failure,
 * rejection or an HTTP error it re-enables the button and restores its label.
 */
package com.caldevik.ui.classzone;

import com.caldevik.bean.MobileMsg;
import com.caldevik.utils.ToastUtils;

import retrofit2.Callback;
import retrofit2.Response;

class RecommendCallback implements Callback<MobileMsg> {
    final DetailClickListener parent;

    RecommendCallback(DetailClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(Throwable t) {
        ToastUtils.show(parent.activity.getApplicationContext(), "网络问题，请稍后再试");
        parent.activity.llRecommend.setEnabled(true);
        parent.activity.tvRecommendState.setText("推荐到学校");
    }

    @Override
    public void onResponse(Response<MobileMsg> response) {
        if (response.isSuccess()) {
            if (response.body().getFlag() == 1) {
                // Sets the local copy's recommend state to "0", which matches statusNames[0] used
                // for the label just below.
                parent.space.setIsRecommend("0");
                ToastUtils.show(parent.activity.getApplicationContext(), "恭喜，提交成功，请等待审核");
                parent.activity.tvRecommendState.setText(parent.activity.statusNames[0]);
                parent.activity.llRecommend.setEnabled(false);
            } else {
                ToastUtils.show(parent.activity.getApplicationContext(), response.body().getContent());
                parent.activity.llRecommend.setEnabled(true);
                parent.activity.tvRecommendState.setText("推荐到学校");
            }
        } else {
            parent.activity.llRecommend.setEnabled(true);
            parent.activity.tvRecommendState.setText("推荐到学校");
        }
    }
}
