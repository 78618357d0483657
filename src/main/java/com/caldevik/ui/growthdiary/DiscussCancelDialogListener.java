/*
 * Cancel button of the list screen's comment-delete dialog. It only dismisses the dialog and
 * leaves the comment rows as they are.
 */
package com.caldevik.ui.growthdiary;

import android.content.DialogInterface;

//取消
class DiscussCancelDialogListener implements DialogInterface.OnClickListener {
    final DiscussClickListener owner;

    DiscussCancelDialogListener(DiscussClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
