/*
 * Handles the reply to a note delete on the list screen. A successful reply with flag 1 shows a
 * toast, removes the note from the adapter's data list and calls notifyDataSetChanged so the rows
 * rebind. Other flags show the server's content text, and failures show a generic toast.
 */
package com.caldevik.ui.growthdiary;

import com.caldevik.bean.MobileMsg;
import com.caldevik.utils.ToastUtils;

import retrofit2.Callback;
import retrofit2.Response;

class NoteDeleteCallback implements Callback<MobileMsg> {
    final NoteDeleteDialogListener owner;

    NoteDeleteCallback(NoteDeleteDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Throwable e) {
        ToastUtils.show(owner.owner.adapter.activity.getApplicationContext(), "删除失败");
    }

    @Override
    public void onResponse(Response<MobileMsg> response) {
        if (response.isSuccess()) {
            if (response.body().getFlag() == 1) {
                ToastUtils.show(owner.owner.adapter.activity.getApplicationContext(), "删除成功");
                // The note is removed as an object, not by row index, so earlier removals cannot
                // shift which note is taken out.
                owner.owner.adapter.data.remove(owner.owner.note);
                owner.owner.adapter.notifyDataSetChanged();
            } else {
                ToastUtils.show(owner.owner.adapter.activity.getApplicationContext(), response.body().getContent());
            }
        } else {
            ToastUtils.show(owner.owner.adapter.activity.getApplicationContext(), "删除失败");
        }
    }
}
