/*
 * Opens PicViewerActivity when a photo cell is tapped. It passes the source URLs of every photo in
 * the captured dynamic, with the tapped position as the start index.
 */
package com.caldevik.ui.schooltrends;

import android.view.View;
import android.widget.AdapterView;

import com.caldevik.bean.SchoolDynamic;
import com.caldevik.bean.SchoolDynamicPhoto;
import com.caldevik.ui.classzone.PicViewerActivity;

import java.util.ArrayList;

class PhotoItemClickListener implements AdapterView.OnItemClickListener {

  final SchoolDynamicAdapter adapter;
  final SchoolDynamic dynamic;

  PhotoItemClickListener(SchoolDynamicAdapter adapter, SchoolDynamic dynamic) {
    this.adapter = adapter;
    this.dynamic = dynamic;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    ArrayList<String> photoList = new ArrayList<>();
    for (SchoolDynamicPhoto p : dynamic.getSchoolDynamicPhotoList()) {
      // A null source becomes the literal "empty", so list positions stay aligned with grid
      // positions.
      photoList.add(p.getSrcPhoto() == null ? "empty" : p.getSrcPhoto());
    }
    PicViewerActivity.start(adapter.activity, photoList, position);
  }
}
