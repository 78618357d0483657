/*
 * Opens the full-size photo viewer at the tapped grid position, passing the source of every photo
 * in the note.
 */
package com.caldevik.ui.growthdiary;

import android.view.View;
import android.widget.AdapterView;

import com.caldevik.bean.StudentNote;
import com.caldevik.bean.StudentNotePhoto;
import com.caldevik.ui.classzone.PicViewerActivity;

import java.util.ArrayList;

class NotePhotoClickListener implements AdapterView.OnItemClickListener {

    final GrowthDiaryDetailActivity activity;
    final StudentNote note;

    NotePhotoClickListener(GrowthDiaryDetailActivity activity, StudentNote note) {
        this.activity = activity;
        this.note = note;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        ArrayList<String> urls = new ArrayList<>();
        for (StudentNotePhoto photo : note.getStudentNotePhotoList()) {
            // A null source becomes "empty" instead of being dropped, so list indexes still match
            // grid positions: for sources [a, null, c], tapping position 2 opens c.
            urls.add(photo.getSrcPhoto() == null ? "empty" : photo.getSrcPhoto());
        }
        PicViewerActivity.start(activity, urls, position);
    }
}
