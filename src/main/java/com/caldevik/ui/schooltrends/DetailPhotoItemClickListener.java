/*
 * Opens the picture viewer from a photo grid on the detail screen. It passes the source URL of
 * every photo and the tapped position.
 */
package com.caldevik.ui.schooltrends;

import android.view.View;
import android.widget.AdapterView;

import com.caldevik.bean.SchoolDynamic;
import com.caldevik.bean.SchoolDynamicPhoto;
import com.caldevik.ui.classzone.PicViewerActivity;

import java.util.ArrayList;

class DetailPhotoItemClickListener implements AdapterView.OnItemClickListener {
    final SchoolTrendsDetailActivity activity;

    final SchoolDynamic dynamic;

    DetailPhotoItemClickListener(SchoolTrendsDetailActivity detailActivity, SchoolDynamic schoolDynamic) {
        activity = detailActivity;
        dynamic = schoolDynamic;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        ArrayList<String> urls = new ArrayList<>();
        for (SchoolDynamicPhoto photo : dynamic.getSchoolDynamicPhotoList())
            urls.add(photo.getSrcPhoto() != null ? photo.getSrcPhoto() : "empty");

        PicViewerActivity.start(activity, urls, position);
    }
}
