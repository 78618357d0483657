/*
 * Confirm button of the detail screen's comment-delete dialog. It closes the dialog and enqueues
 * the delete request for the comment's id through the host activity's apiService. It hands itself
 * to DetailDiscussDeleteCallback, so the reply handler can reach the comment, container and row
 * index held here.
 */
package com.caldevik.ui.growthdiary;

import android.content.DialogInterface;
import android.widget.LinearLayout;

import com.caldevik.bean.StudentNoteDiscuss;

//点击弹出框确定删除按钮
class DetailDiscussDeleteDialogListener implements DialogInterface.OnClickListener {
    final DetailDiscussClickListener owner;
    final StudentNoteDiscuss discuss;
    final LinearLayout layout;
    final int position;

    DetailDiscussDeleteDialogListener(DetailDiscussClickListener owner, StudentNoteDiscuss discuss, LinearLayout layout, int position) {
        this.owner = owner;
        this.discuss = discuss;
        this.layout = layout;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.activity.apiService.deleteStudentNoteDiscuss(discuss.getStudentNoteDiscussId()).enqueue(new DetailDiscussDeleteCallback(this));

    }
}
