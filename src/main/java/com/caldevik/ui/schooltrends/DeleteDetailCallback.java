/*
 * Handles the reply to deleting a dynamic from the detail screen. If the HTTP response succeeds
 * and the flag is 1, it shows a fixed message and closes the detail activity. Any other flag shows
 * the server's content text. A network failure or an unsuccessful HTTP status shows one fixed
 * failure message.
 */
package com.caldevik.ui.schooltrends;

import com.caldevik.bean.MobileMsg;
import com.caldevik.utils.ToastUtils;

import retrofit2.Callback;
import retrofit2.Response;

class DeleteDetailCallback implements Callback<MobileMsg> {
    final ConfirmDeleteListener confirmListener;

    DeleteDetailCallback(ConfirmDeleteListener confirmdeletelistener) {
        confirmListener = confirmdeletelistener;
    }

    public void onFailure(Throwable throwable)
    {
        ToastUtils.show(confirmListener.actionListener.activity.getApplicationContext(), "\u5220\u9664\u5931\u8D25");
    }

    public void onResponse(Response<MobileMsg> response)
    {
        if(response.isSuccess())
        {
            if(response.body().getFlag() == 1)
            {
                ToastUtils.show(confirmListener.actionListener.activity.getApplicationContext(), "\u5220\u9664\u6210\u529F");
                // The activity is finished because the dynamic it displays no longer exists on the
                // server.
                confirmListener.actionListener.activity.finish();
            } else
            {
                ToastUtils.show(confirmListener.actionListener.activity.getApplicationContext(), response.body().getContent());
            }
        } else
        {
            ToastUtils.show(confirmListener.actionListener.activity.getApplicationContext(), "\u5220\u9664\u5931\u8D25");
        }
    }
}
