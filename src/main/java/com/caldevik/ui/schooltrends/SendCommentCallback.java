/*
 * Handles the reply to posting a comment on the detail screen. If the request succeeds and the
 * flag is 1, it hides the comment bar, clears the input and hides the keyboard. It then reloads
 * the dynamic so the new comment appears. Otherwise it shows the server's content text or a fixed
 * failure message.
 */
package com.caldevik.ui.schooltrends;

import android.view.View;

import com.litesuits.common.utils.InputMethodUtils;
import com.caldevik.bean.MobileMsg;
import com.caldevik.utils.ToastUtils;

import retrofit2.Callback;
import retrofit2.Response;

class SendCommentCallback implements Callback<MobileMsg> {
    final SchoolTrendsDetailActivity activity;

    SendCommentCallback(SchoolTrendsDetailActivity activity) {
        this.activity = activity;
    }

    public void onFailure(Throwable throwable)
    {
        ToastUtils.show(activity.getApplicationContext(), "\u53D1\u8868\u5931\u8D25\uFF01");
        // The send button is re-enabled on every path, here and at the end of onResponse, so a
        // failed post can be retried.
        activity.tvSendComment.setEnabled(true);
    }

    public void onResponse(Response<MobileMsg> response)
    {
        if(response.isSuccess())
        {
            if(response.body().getFlag() == 1)
            {
                ToastUtils.show(activity.getApplicationContext(), "\u53D1\u8868\u6210\u529F\uFF01");
                activity.rlComment.setVisibility(View.GONE);
                activity.etComment.setText("");
                InputMethodUtils.hideSoftInput(activity);
                activity.loadDynamic();
            } else
            {
                ToastUtils.show(activity.getApplicationContext(), response.body().getContent());
            }
        } else
        {
            ToastUtils.show(activity.getApplicationContext(), "\u53D1\u8868\u5931\u8D25\uFF01");
        }
        activity.tvSendComment.setEnabled(true);
    }
}
