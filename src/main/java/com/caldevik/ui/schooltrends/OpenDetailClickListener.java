/*
 * Click listener for one trend row of SchoolDynamicAdapter. It opens SchoolTrendsDetailActivity
 * from the adapter's activity and passes only the captured trend's id, so the detail screen loads
 * the full trend itself.
 */
package com.caldevik.ui.schooltrends;

import android.view.View;

import com.caldevik.bean.SchoolDynamic;

class OpenDetailClickListener implements View.OnClickListener {

    final SchoolDynamicAdapter owner;
    final SchoolDynamic dynamic;

    OpenDetailClickListener(SchoolDynamicAdapter owner, SchoolDynamic dynamic) {
        this.owner = owner;
        this.dynamic = dynamic;
    }

    @Override
    public void onClick(View v) {
        SchoolTrendsDetailActivity.start(owner.activity, dynamic.getSchoolDynamicId());
    }
}
