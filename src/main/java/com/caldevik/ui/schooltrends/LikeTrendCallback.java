/*
 * Handles the reply to a like request made by TrendActionClickListener. On flag 1 it shows the
 * liked image, keeps the like view disabled and raises the trend's support total locally.
 * Otherwise it shows an error toast and re-enables the view so the user can try again.
 */
package com.caldevik.ui.schooltrends;

import android.view.View;

import com.caldevik.R;
import com.caldevik.bean.MobileMsg;
import com.caldevik.utils.ToastUtils;

import retrofit2.Callback;
import retrofit2.Response;

class LikeTrendCallback implements Callback<MobileMsg> {
    final TrendActionClickListener owner;

    LikeTrendCallback(TrendActionClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Throwable t) {
        ToastUtils.show(owner.adapter.activity.getApplicationContext(), "操作失败");
        owner.likeView.setEnabled(true);
    }

    @Override
    public void onResponse(Response<MobileMsg> response) {
        if (response.isSuccess()) {
            if (response.body().getFlag() == 1) {
                owner.likeView.setImageResource(R.drawable.like);
                owner.likeView.setEnabled(false);
                // The count is raised on the client rather than fetched again: a total of 4
                // becomes 5, is written to the count view, and that view is made visible even if
                // it was hidden before.
                owner.dynamic.setSupportTotal(owner.dynamic.getSupportTotal() + 1);
                owner.supportCountView.setText("" + owner.dynamic.getSupportTotal());
                owner.supportCountView.setVisibility(View.VISIBLE);
            } else {
                ToastUtils.show(owner.adapter.activity.getApplicationContext(), response.body().getContent());
                owner.likeView.setEnabled(true);
            }
        } else {
            ToastUtils.show(owner.adapter.activity.getApplicationContext(), "操作失败");
            owner.likeView.setEnabled(true);
        }
    }
}
