/*
 * List-screen handler for a tap on a comment row. Each comment row built by StudentNoteAdapter
 * carries a four-item tag. A tap checks that the signed-in user wrote the note or the comment
 * before showing a delete confirmation. Confirming hands the comment, its container and the row's
 * current child index to DiscussDeleteDialogListener, which sends the request and passes the reply
 * to DiscussDeleteCallback.
 */
package com.caldevik.ui.growthdiary;

import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.caldevik.R;
import com.caldevik.bean.StudentNote;
import com.caldevik.bean.StudentNoteDiscuss;
import com.caldevik.storage.AppStore;
import com.caldevik.utils.Logger;

import java.util.ArrayList;

class DiscussClickListener implements View.OnClickListener {
    /**
     * Its activity supplies the dialog context and the stored uid, and, through the delete
     * listener chain, the apiService and the toast context.
     */
    final StudentNoteAdapter adapter;

    DiscussClickListener(StudentNoteAdapter adapter) {
        this.adapter = adapter;
    }

    //点击评论，可删除评论
    @Override
    public void onClick(View v) {
        ArrayList tags = (ArrayList) v.getTag();
        // StudentNoteAdapter.bindView sets the tag in this order: note, comment, container, loop
        // index.
        if (tags == null || tags.size() != 4) {
            return;
        }
        StudentNote note = (StudentNote) tags.get(0);
        final StudentNoteDiscuss discuss = (StudentNoteDiscuss) tags.get(1);
        final LinearLayout llComments = (LinearLayout) tags.get(2);
        final int position = (int) tags.get(3);

        if (note == null || discuss == null || llComments == null) {
            return;
        }

        Logger.debug(note.toString());
        Logger.debug(discuss.toString());

        String uid = AppStore.getUid(adapter.activity.getApplicationContext());
        Logger.debug("uid:" + uid);
        if (TextUtils.isEmpty(note.getCreateUserId()) || TextUtils.isEmpty(discuss.getCreateUserId())) {
            return;
        }
        if (!uid.equals(note.getCreateUserId()) && !uid.equals(discuss.getCreateUserId())) {
            //当前用户不是记录作者，且评论不是作者所发时，不可删除
            return;
        }

        AlertDialog.Builder b = new AlertDialog.Builder(adapter.activity);
        b.setTitle(R.string.dialog_title_delete);
        // The current child index is stored instead of the tagged loop index, because
        // DiscussDeleteCallback later removes the row with removeViewAt at this index.
        b.setPositiveButton("确定", new DiscussDeleteDialogListener(this,discuss,llComments,llComments.indexOfChild(v)));
        b.setNegativeButton("取消", new DiscussCancelDialogListener(this));
        b.create().show();

    }
}
