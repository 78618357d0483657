/*
 * Opens the picture viewer at the tapped photo, passing the source URLs of every photo in the
 * space.
 */
package com.caldevik.ui.classzone;

import android.view.View;
import android.widget.AdapterView;

import com.caldevik.bean.ClassesSpace;
import com.caldevik.bean.ClassesSpacePhoto;

import java.util.ArrayList;

class DetailPhotoItemClickListener implements AdapterView.OnItemClickListener {
    final ClassZoneDetailActivity activity;
    final ClassesSpace space;

    DetailPhotoItemClickListener(ClassZoneDetailActivity activity, ClassesSpace space) {
        this.activity = activity;
        this.space = space;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ArrayList<String> list = new ArrayList<String>();
        for (ClassesSpacePhoto photo : space.getClassesSpacePhotoList()) {
            // Null source paths become "empty" instead of being skipped. This keeps the list the
            // same length as the photo list, so position still points to the tapped photo.
            list.add(photo.getSrcPhoto() == null ? "empty" : photo.getSrcPhoto());
        }
        PicViewerActivity.start(activity, list, position);
    }
}
