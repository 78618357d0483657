/*
 * Handles the reply to posting a comment on a class-space item. On success it closes the comment
 * bar, clears the text and hides the keyboard. It then appends a local discussion entry to the
 * item, so the list shows the comment without a reload, and posts a ClassSpaceSendEvent. The send
 * button is re-enabled on every path.
 */
package com.caldevik.ui.classzone;

import android.view.View;

import com.litesuits.common.utils.InputMethodUtils;
import com.caldevik.bean.ClassesSpaceDiscuss;
import com.caldevik.bean.MobileMsg;
import com.caldevik.event.ClassSpaceSendEvent;
import com.caldevik.utils.EventBusHolder;
import com.caldevik.utils.ToastUtils;

import retrofit2.Callback;
import retrofit2.Response;

class SendCommentCallback implements Callback<MobileMsg>
{
    ClassZoneActivity activity;
    /**
     * The comment that was sent; its content is copied into the entry added locally.
     */
    ClassesSpaceDiscuss discuss;
    SendCommentCallback(ClassZoneActivity activity, ClassesSpaceDiscuss discuss)
    {
        this.activity = activity;
        this.discuss = discuss;
    }

    @Override
    public void onFailure(Throwable t)
    {
        ToastUtils.show(activity.getApplicationContext(), "发表失败！");
        activity.tvSendComment.setEnabled(true);
    }

    @Override
    public void onResponse(Response<MobileMsg> response)
    {
        if(response.isSuccess())
        {
            if(response.body().getFlag() == 1)
            {
                ToastUtils.show(activity.getApplicationContext(), "发表成功！");
                activity.rlComment.setVisibility(View.GONE);
                activity.etComment.setText("");
                InputMethodUtils.hideSoftInput(activity);
                // This local discuss shadows the field, so the sent text is read through
                // this.discuss.
                ClassesSpaceDiscuss discuss = new ClassesSpaceDiscuss();
                discuss.setDiscussUserName(activity.userName);
                discuss.setContent(this.discuss.getContent());
                // activity.pageNum serves as the index of the commented item in spaceList, so it
                // must still point at that item when the reply arrives.
                activity.spaceList.get(activity.pageNum).getClassesSpaceDiscussList().add(discuss);
                activity.adapter.notifyDataSetChanged();
                EventBusHolder.getBus().post(new ClassSpaceSendEvent());
            }
            else
                ToastUtils.show(activity.getApplicationContext(), response.body().getContent());
        }
        else
            ToastUtils.show(activity.getApplicationContext(), "发表失败！");
        activity.tvSendComment.setEnabled(true);
    }
}
