/*
 * Confirm button of the list screen's comment-delete dialog. It dismisses the dialog, then
 * enqueues the delete request for the comment's id. DiscussDeleteCallback reads layout and
 * position from this object to drop the row, and reaches the activity through owner.
 */
package com.caldevik.ui.growthdiary;

import android.content.DialogInterface;
import android.widget.LinearLayout;

import com.caldevik.bean.StudentNoteDiscuss;

//删除
class DiscussDeleteDialogListener implements DialogInterface.OnClickListener {
    final DiscussClickListener owner;
    final StudentNoteDiscuss discuss;
    final LinearLayout layout;
    final int position;

    DiscussDeleteDialogListener(DiscussClickListener owner, StudentNoteDiscuss discuss, LinearLayout layout, int position) {
        this.owner = owner;
        this.discuss = discuss;
        this.layout = layout;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.adapter.activity.apiService.deleteStudentNoteDiscuss(discuss.getStudentNoteDiscussId()).enqueue(new DiscussDeleteCallback(this));

    }
}
