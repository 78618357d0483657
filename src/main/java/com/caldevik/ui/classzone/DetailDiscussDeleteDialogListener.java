/*
 * Acts as the positive button of the delete-comment dialog. It carries the comment, its containing
 * layout and its row index so the callback can remove the row after the server confirms.
 */
package com.caldevik.ui.classzone;

import android.content.DialogInterface;
import android.widget.LinearLayout;

import com.caldevik.bean.ClassesSpaceDiscuss;

class DetailDiscussDeleteDialogListener implements DialogInterface.OnClickListener {
    final DetailDiscussClickListener owner;
    final ClassesSpaceDiscuss discuss;
    final LinearLayout layout;
    final int position;

    DetailDiscussDeleteDialogListener(DetailDiscussClickListener owner, ClassesSpaceDiscuss discuss, LinearLayout layout, int position) {
        this.owner = owner;
        this.discuss = discuss;
        this.layout = layout;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Dismisses the dialog first, then deletes by the comment's id. The row stays visible
        // until DetailDiscussDeleteCallback gets a flag 1 reply.
        owner.activity.apiService.deleteClassesSpaceDiscuss(discuss.getClassesSpaceDiscussId()).enqueue(new DetailDiscussDeleteCallback(this));
    }
}
