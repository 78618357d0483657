/*
 * Handles the reply to a like request from a note row. On an HTTP success with flag 1, it switches
 * to the liked image, keeps the icon disabled, adds one to the note's supportTotal and shows the
 * new count. Otherwise it re-enables the icon so the user can retry, and shows a toast with the
 * server's text or a generic failure message.
 */
package com.caldevik.ui.growthdiary;

import android.view.View;

import com.caldevik.R;
import com.caldevik.bean.MobileMsg;
import com.caldevik.utils.ToastUtils;

import retrofit2.Callback;
import retrofit2.Response;

//监听点赞事件
class NoteSupportCallback implements Callback<MobileMsg> {
    final NoteActionClickListener owner;

    NoteSupportCallback(NoteActionClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(final Throwable t) {
        ToastUtils.show(owner.adapter.activity.getApplicationContext(), "操作失败");
        owner.icon.setEnabled(true);
    }

    @Override
    public void onResponse(Response<MobileMsg> response) {
        if (response.isSuccess()) {
            if (response.body().getFlag() == 1) {
                owner.icon.setImageResource(R.drawable.icon_like);
                owner.icon.setEnabled(false);
                // Example: a supportTotal of 0 becomes 1, and the count view, which bindView hid
                // for a total of 0, is made visible here.
                owner.note.setSupportTotal(owner.note.getSupportTotal() + 1);
                owner.supportCount.setText(owner.note.getSupportTotal() + "");
                owner.supportCount.setVisibility(View.VISIBLE);
            } else {
                ToastUtils.show(owner.adapter.activity.getApplicationContext(), response.body().getContent());
                owner.icon.setEnabled(true);
            }
        } else {
            ToastUtils.show(owner.adapter.activity.getApplicationContext(), "操作失败");
            owner.icon.setEnabled(true);
        }
    }
}
