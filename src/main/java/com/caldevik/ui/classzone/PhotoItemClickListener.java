/*
 * Opens the picture viewer from a space's photo grid inside the list adapter, passing every
 * photo's source URL and the tapped position.
 */
package com.caldevik.ui.classzone;

import android.view.View;
import android.widget.AdapterView;

import com.caldevik.bean.ClassesSpace;
import com.caldevik.bean.ClassesSpacePhoto;

import java.util.ArrayList;

class PhotoItemClickListener implements AdapterView.OnItemClickListener {
    final ClassZoneAdapter adapter;
    final ClassesSpace classesSpace;

    PhotoItemClickListener(ClassZoneAdapter adapter, ClassesSpace classesSpace) {
        this.adapter = adapter;
        this.classesSpace = classesSpace;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ArrayList<String> links = new ArrayList<>();
        for (ClassesSpacePhoto sp : classesSpace.getClassesSpacePhotoList()) {
            // A null source becomes "empty" rather than being skipped, which keeps list indexes
            // aligned with the tapped position.
            links.add(sp.getSrcPhoto() == null ? "empty" : sp.getSrcPhoto());
        }
        PicViewerActivity.start(adapter.activity, links, position);
    }
}
