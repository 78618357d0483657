/*
 * Sends an approve request for one leave when its agree view is tapped. The request is a new Leave
 * carrying only the leave id, the stored teacher uid and type 1, serialized to JSON and enqueued
 * on the activity's service.
 */
package com.caldevik.ui.leave;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.caldevik.bean.Leave;
import com.caldevik.storage.AppStore;

class LeaveAgreeClickListener implements View.OnClickListener {
    final LeaveAdapter adapter;
    final Leave leave;
    /**
     * The row index is kept so the callback can update the matching entry in the activity's leave
     * list.
     */
    final int position;

    LeaveAgreeClickListener(LeaveAdapter adapter, Leave leave, int position) {
        this.adapter = adapter;
        this.leave = leave;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Leave leaveParam = new Leave();
        leaveParam.setLeaveId(leave.getLeaveId());
        leaveParam.setTeacherId(AppStore.getUid(adapter.activity.getApplicationContext()));
        leaveParam.setLeaveType("1");
        adapter.activity.apiService.examineLeave(JSON.toJSONString(leaveParam))
                .enqueue(new LeaveAgreeCallback(this));
    }
}
