/*
 * Cancel button of the note-delete dialog. It only dismisses the dialog and leaves the list data
 * unchanged.
 */
package com.caldevik.ui.growthdiary;

import android.content.DialogInterface;

//点击取消删除
class NoteCancelDialogListener implements DialogInterface.OnClickListener {
    final NoteActionClickListener owner;

    NoteCancelDialogListener(NoteActionClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
