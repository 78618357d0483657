/*
 * Handles the reply to deleting a comment on the detail screen. If the request succeeds and the
 * flag is 1, it shows a fixed message and removes that comment's row from the listener's comment
 * layout. Any other flag shows the server's content text, and failures show a fixed message.
 */
package com.caldevik.ui.schooltrends;

import com.caldevik.bean.MobileMsg;
import com.caldevik.utils.ToastUtils;

import retrofit2.Callback;
import retrofit2.Response;

class DetailDiscussDeleteCallback implements Callback<MobileMsg> {
    final DeleteCommentDialogListener listener;

    DetailDiscussDeleteCallback(DeleteCommentDialogListener listener) {
        this.listener = listener;
    }

    public void onFailure(Throwable throwable)
    {
        ToastUtils.show(listener.owner.activity.getApplicationContext(), "\u5220\u9664\u5931\u8D25");
    }

    public void onResponse(Response<MobileMsg> response)
    {
        if(response.isSuccess())
        {
            if(response.body().getFlag() == 1)
            {
                ToastUtils.show(listener.owner.activity.getApplicationContext(), "\u5220\u9664\u6210\u529F");
                // Removes the row at the index captured when the delete was requested, so the
                // comment layout must not have been rebuilt in between, or a different row is
                // removed.
                listener.llCommentList.removeViewAt(listener.position);
            } else
            {
                ToastUtils.show(listener.owner.activity.getApplicationContext(), response.body().getContent());
            }
        } else
        {
            ToastUtils.show(listener.owner.activity.getApplicationContext(), "\u5220\u9664\u5931\u8D25");
        }
    }
}
