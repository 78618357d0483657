/*
 * Applies the result of liking a note. On flag 1 it switches the like icon on, adds one to the
 * note's local supportTotal and shows the new total, so the count updates without a reload. Other
 * flags show the server's text; HTTP errors and network failures show a generic failure toast.
 */
package com.caldevik.ui.growthdiary;

import com.caldevik.R;
import com.caldevik.bean.MobileMsg;

import retrofit2.Callback;
import retrofit2.Response;

class LikeCallback implements Callback<MobileMsg> {
    final DetailActionListener actionListener;

    LikeCallback(DetailActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public void onResponse(Response<MobileMsg> response) {
        if (response.isSuccess()) {
            if (response.body().getFlag() == 1) {
                this.actionListener.activity.ivLike.setImageResource(R.drawable.ic_like_on);
                // Example: a total of 4 becomes 5, and the count view then shows "5".
                this.actionListener.note.setSupportTotal(this.actionListener.note.getSupportTotal().intValue() + 1);
                this.actionListener.activity.tvPlusCount.setText("" + this.actionListener.note.getSupportTotal());
                return;
            }
            com.caldevik.utils.ToastUtils.show(this.actionListener.activity.getApplicationContext(), response.body().getContent());
            return;
        }
        com.caldevik.utils.ToastUtils.show(this.actionListener.activity.getApplicationContext(), "操作失败");
    }

    @Override
    public void onFailure(Throwable t) {
        com.caldevik.utils.ToastUtils.show(this.actionListener.activity.getApplicationContext(), "操作失败");
    }
}
