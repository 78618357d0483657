/*
 * Row click handler on the verify list. It opens the class zone detail screen for the dynamic's
 * class space id, using the adapter's activity as the starting context.
 */
package com.caldevik.ui.schooltrends;

import android.view.View;

import com.caldevik.bean.SchoolDynamic;
import com.caldevik.ui.classzone.ClassZoneDetailActivity;

class OpenClassZoneListener implements View.OnClickListener {
	final VerifyDynamicAdapter adapter;
	
	final SchoolDynamic dynamic;
	
    OpenClassZoneListener(VerifyDynamicAdapter  adapter, SchoolDynamic dynamic) {
        this.adapter = adapter;
        this.dynamic = dynamic;
    }

    public void onClick(View view)
    {
    	ClassZoneDetailActivity.start(adapter.activity, dynamic.getClassesSpaceId());
    }
}
