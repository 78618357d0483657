/*
 * Click handler for one row's buttons on the verify screen. Approve sends an audit request with
 * status "1" at once, and VerifyStatusCallback handles the reply. Delete first asks for
 * confirmation in an AlertDialog, whose positive button sends the status "2" audit through
 * ConfirmStatusListener. Other ids are ignored.
 */
package com.caldevik.ui.schooltrends;

import android.app.AlertDialog;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.caldevik.R;
import com.caldevik.bean.SchoolDynamic;

class VerifyActionListener implements View.OnClickListener {
    final VerifyDynamicAdapter adapter;

    final SchoolDynamic dynamic;

    VerifyActionListener(VerifyDynamicAdapter dynamicAdapter, SchoolDynamic schoolDynamic) {
        adapter = dynamicAdapter;
        dynamic = schoolDynamic;
    }

    public void onClick(View view)
    {
        switch (view.getId()) {
        case R.id.tv_approve:
            // Only the id and status are filled in before fastjson serializes the object as the
            // request body.
            SchoolDynamic tschooldynamic = new SchoolDynamic();
            tschooldynamic.setSchoolDynamicId(dynamic.getSchoolDynamicId());
            tschooldynamic.setStatus("1");
            adapter.activity.apiService.auditSchoolDynamic(JSON.toJSONString(tschooldynamic)).enqueue(new VerifyStatusCallback(this));
            return;
        case R.id.tv_delete:
    		AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
    		builder.setTitle("确定要删除吗？");
    		builder.setPositiveButton("确定", new ConfirmStatusListener(this));
    		builder.setNegativeButton("取消", new CancelStatusListener(this));
    		builder.create().show();
            return;
        default:
            return;
        }
    }
}
