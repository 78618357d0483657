/*
 * Row click handler that opens the detail screen for one note. It passes only the note's id to
 * GrowthDiaryDetailActivity.start.
 */
package com.caldevik.ui.growthdiary;

import android.view.View;

import com.caldevik.bean.StudentNote;

//响应item点击（打开详情页面）
class NoteOpenDetailListener implements View.OnClickListener {
    final StudentNoteAdapter adapter;
    final StudentNote note;

    NoteOpenDetailListener(StudentNoteAdapter adapter, StudentNote note) {
        this.adapter = adapter;
        this.note = note;
    }

    @Override
    public void onClick(View v) {
        GrowthDiaryDetailActivity.start(adapter.activity, note.getStudentNoteId());
    }
}
