/*
 * Handles the reply to posting a comment from the diary list. On success it hides and clears the
 * comment box and closes the keyboard. It then adds the comment to the current note locally
 * instead of reloading, as a new StudentNoteDiscuss carrying the user's name and the sent text.
 * Finally it posts a StudentNoteSendEvent on the event bus.
 */
package com.caldevik.ui.growthdiary;

import android.view.View;

import com.litesuits.common.utils.InputMethodUtils;
import com.caldevik.bean.MobileMsg;
import com.caldevik.bean.StudentNoteDiscuss;
import com.caldevik.event.StudentNoteSendEvent;
import com.caldevik.utils.EventBusHolder;

import retrofit2.Callback;
import retrofit2.Response;

class SendDiscussCallback implements Callback<MobileMsg> {
    final GrowthDiaryActivity activity;
    final StudentNoteDiscuss sentDiscuss;

    SendDiscussCallback(GrowthDiaryActivity activity, StudentNoteDiscuss sentDiscuss) {
        this.activity = activity;
        this.sentDiscuss = sentDiscuss;
    }

    @Override
    public void onResponse(Response<MobileMsg> response) {
        if (response.isSuccess()) {
            if (response.body().getFlag() == 1) {
                com.caldevik.utils.ToastUtils.show(this.activity.getApplicationContext(), "发表成功！");
                this.activity.rlComment.setVisibility(View.GONE);
                this.activity.etComment.setText("");
                InputMethodUtils.hideSoftInput(this.activity);
                StudentNoteDiscuss discuss = new StudentNoteDiscuss();
                discuss.setNickName(this.activity.userName);
                discuss.setContent(this.sentDiscuss.getContent());
                // pageIndex must be a valid index into noteList, and that note's discussion list
                // must be non-null for the add to succeed.
                this.activity.noteList.get(this.activity.pageIndex).getStudentNoteDiscussList().add(discuss);
                this.activity.noteAdapter.notifyDataSetChanged();
                EventBusHolder.getBus().post(new StudentNoteSendEvent());
            } else {
                com.caldevik.utils.ToastUtils.show(this.activity.getApplicationContext(), response.body().getContent());
            }
        } else {
            com.caldevik.utils.ToastUtils.show(this.activity.getApplicationContext(), "发表失败！");
        }
        // Every response path reaches this line, as does onFailure, so the send button is always
        // re-enabled.
        this.activity.tvSendComment.setEnabled(true);
    }

    @Override
    public void onFailure(Throwable t) {
        com.caldevik.utils.ToastUtils.show(this.activity.getApplicationContext(), "发表失败！");
        this.activity.tvSendComment.setEnabled(true);
    }
}
