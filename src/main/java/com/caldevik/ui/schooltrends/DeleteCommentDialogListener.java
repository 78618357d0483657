/*
 * Positive-button handler for the delete-comment dialog. It closes the dialog and asks the server
 * to delete one discussion entry by its id. It passes itself to DetailDiscussDeleteCallback, so
 * that callback can read the captured discussion, comment container and position.
 */
package com.caldevik.ui.schooltrends;

import android.content.DialogInterface;
import android.widget.LinearLayout;

import com.caldevik.bean.SchoolDynamicDiscuss;

class DeleteCommentDialogListener implements DialogInterface.OnClickListener {

    final DetailDiscussClickListener owner;
    final SchoolDynamicDiscuss discuss;
    final LinearLayout llCommentList;
    /**
     * Child index of the tapped comment inside llCommentList, as computed by the opener with
     * indexOfChild when the dialog was built.
     */
    final int position;

    DeleteCommentDialogListener(DetailDiscussClickListener owner,SchoolDynamicDiscuss discuss, LinearLayout llCommentList, int position) {
        this.owner = owner;
        this.discuss = discuss;
        this.llCommentList = llCommentList;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.activity.apiService.deleteSchoolDynamicDiscuss(discuss.getSchoolDynamicDiscussId()).enqueue(new DetailDiscussDeleteCallback(this));
    }
}
