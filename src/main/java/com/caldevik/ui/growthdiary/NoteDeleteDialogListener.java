/*
 * Confirm button of the note-delete dialog. It dismisses the dialog and enqueues a delete by the
 * row's note id; NoteDeleteCallback reaches the adapter through this object's owner.
 */
package com.caldevik.ui.growthdiary;

import android.content.DialogInterface;

//点击确定删除
class NoteDeleteDialogListener implements DialogInterface.OnClickListener {
    final NoteActionClickListener owner;

    NoteDeleteDialogListener(NoteActionClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.adapter.activity.apiService.deleteStudentNoteById(owner.note.getStudentNoteId()).enqueue(new NoteDeleteCallback(this));
    }
}
