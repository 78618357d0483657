/*
 * Positive-button handler for the delete dialog. It dismisses the dialog, then asks the API to
 * delete the note held by the action listener, and DeleteDetailCallback handles the reply.
 */
package com.caldevik.ui.growthdiary;

import android.content.DialogInterface;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final DetailActionListener actionListener;

    ConfirmDeleteListener(DetailActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.actionListener.activity.apiService.deleteStudentNoteById(this.actionListener.note.getStudentNoteId()).enqueue(new DeleteDetailCallback(this));
    }
}
