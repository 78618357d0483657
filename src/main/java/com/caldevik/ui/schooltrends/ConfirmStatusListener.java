/*
 * Positive-button handler for the verify screen's delete prompt: it sends an audit request for the
 * dynamic, not a delete call, and StatusUpdateCallback handles the reply.
 */
package com.caldevik.ui.schooltrends;

import android.content.DialogInterface;

import com.alibaba.fastjson.JSON;
import com.caldevik.bean.SchoolDynamic;

class ConfirmStatusListener implements DialogInterface.OnClickListener {
    final VerifyActionListener owner;

    ConfirmStatusListener(VerifyActionListener verifyactionlistener) {
        owner = verifyactionlistener;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
    	// Only the id and status are filled in before fastjson serializes the object as the
    	// request body.
    	SchoolDynamic tschooldynamic = new SchoolDynamic();
        tschooldynamic.setSchoolDynamicId(owner.dynamic.getSchoolDynamicId());
        // Status "2" is sent here, while the approve button in VerifyActionListener sends "1".
        tschooldynamic.setStatus("2");
        owner.adapter.activity.apiService.auditSchoolDynamic(JSON.toJSONString(tschooldynamic)).enqueue(new StatusUpdateCallback(this));
    }
}
