package com.caldevik.ui.growthdiary;

import android.content.DialogInterface;

//点击确定删除
class NoteDeleteDialogListener implements DialogInterface.OnClickListener {
    final NoteActionListener2 owner;

    NoteDeleteDialogListener(NoteActionListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.adapter.activity.apiService.deleteStudentNoteById(owner.note.getStudentNoteId()).enqueue(new NoteDeleteCallback(this));
    }
}
