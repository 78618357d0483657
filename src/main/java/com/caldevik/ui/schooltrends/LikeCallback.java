/*
 * Handles the reply to liking a dynamic on the detail screen. If the request succeeds and the flag
 * is 1, it switches the like icon and raises the shown count. Otherwise it shows the server's
 * content text or a fixed failure message.
 */
package com.caldevik.ui.schooltrends;

import com.caldevik.R;
import com.caldevik.bean.MobileMsg;
import com.caldevik.utils.ToastUtils;

import retrofit2.Callback;
import retrofit2.Response;

class LikeCallback implements Callback<MobileMsg> {
    final DetailActionListener actionListener;

    LikeCallback(DetailActionListener detailactionlistener) {
        actionListener = detailactionlistener;
    }

    public void onFailure(Throwable throwable)
    {
        ToastUtils.show(actionListener.activity.getApplicationContext(), "\u64CD\u4F5C\u5931\u8D25");
    }

    public void onResponse(Response<MobileMsg> response)
    {
        if(response.isSuccess())
        {
            if(response.body().getFlag() == 1)
            {
                actionListener.activity.ivLike.setImageResource(R.drawable.icon_like);
                // The count is updated locally instead of being reloaded: a total of 4 becomes 5,
                // and the text view shows "5".
                actionListener.dynamic.setSupportTotal(actionListener.dynamic.getSupportTotal().intValue() + 1);
                actionListener.activity.tvPlusCount.setText("" + actionListener.dynamic.getSupportTotal());
            } else
            {
                ToastUtils.show(actionListener.activity.getApplicationContext(), response.body().getContent());
            }
        } else
        {
            ToastUtils.show(actionListener.activity.getApplicationContext(), "\u64CD\u4F5C\u5931\u8D25");
        }
    }
}
