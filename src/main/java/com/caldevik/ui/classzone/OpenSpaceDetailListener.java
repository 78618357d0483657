/*
 * Row click handler that opens the detail screen for the bound post, passing the post's id from
 * the adapter's activity.
 */
package com.caldevik.ui.classzone;

import android.view.View;

import com.caldevik.bean.ClassesSpace;

class OpenSpaceDetailListener implements View.OnClickListener {
    final ClassesSpace space;
    final ClassZoneAdapter adapter;

    OpenSpaceDetailListener(ClassZoneAdapter adapter, ClassesSpace space) {
        this.adapter = adapter;
        this.space = space;
    }

    @Override
    public void onClick(View v) {
        ClassZoneDetailActivity.start(adapter.activity, space.getClassesSpaceId());
    }
}
