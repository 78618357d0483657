/*
 * Grid item click handler for a note's photos. It collects each photo's source path in list order
 * and opens the picture viewer at the tapped position.
 */
package com.caldevik.ui.growthdiary;

import android.view.View;
import android.widget.AdapterView;

import com.caldevik.bean.StudentNote;
import com.caldevik.bean.StudentNotePhoto;
import com.caldevik.ui.classzone.PicViewerActivity;

import java.util.ArrayList;

//响应GridView的item单击事件
class PhotoItemClickListener implements AdapterView.OnItemClickListener {
    final StudentNoteAdapter adapter;
    final StudentNote note;

    PhotoItemClickListener(StudentNoteAdapter adapter, StudentNote note) {
        this.adapter = adapter;
        this.note = note;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        ArrayList<String> picPaths = new ArrayList<>();
        for (StudentNotePhoto photo : note.getStudentNotePhotoList()) {
            // A null path is replaced by the placeholder "empty", so the list keeps one entry per
            // photo and indices still match grid positions.
            picPaths.add(photo.getSrcPhoto() == null ? "empty" : photo.getSrcPhoto());
        }
        PicViewerActivity.start(adapter.activity, picPaths, position);
    }
}
