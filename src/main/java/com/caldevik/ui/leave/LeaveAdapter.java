/*
 * Binds one leave request per row: the student's avatar, name, leave period and reason, plus an
 * agree view that sends the approval. The agree view's visibility depends on the leave type and on
 * the owning activity's fromClass flag. Its click listener captures the row's leave and position
 * so the later network callback can update that entry.
 */
package com.caldevik.ui.leave;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldevik.R;
import com.caldevik.adapter.BaseListAdapter;
import com.caldevik.adapter.ViewHolder;
import com.caldevik.bean.Leave;
import com.caldevik.utils.DateFormatter;
import com.caldevik.utils.ImageLoader;

import java.util.List;

class LeaveAdapter extends BaseListAdapter<Leave> {
    final LeaveApprovalActivity activity;

    public LeaveAdapter(LeaveApprovalActivity activity, Context context, int layoutId, List<Leave> data) {
        super(context, layoutId, data);
        this.activity = activity;
    }

    @Override
    public View bindView(int position, View convertView, ViewHolder holder) {
        ImageView ivHead = holder.findView(R.id.ivHead);
        TextView tvName = holder.findView(R.id.tvName);
        TextView tvAgree = holder.findView(R.id.tvTime);
        TextView tvDateTime = holder.findView(R.id.tvDateTime);
        TextView tvReason = holder.findView(R.id.tvReason);

        Leave leave = data.get(position);
        ImageLoader.displayImage(context, leave.getHeadImgPath(), ivHead);
        tvName.setText(leave.getStudentName());
        // Both ends of the period are formatted from epoch milliseconds and joined by 至. Both the
        // start and end times must be non-null.
        tvDateTime.setText(DateFormatter.format(leave
                .getLeaveStartTime().getTime())
                + "至" + DateFormatter.format(leave
                .getLeaveEndTime().getTime()));
        tvReason.setText(leave.getContent());
        // Only leaves still waiting for approval ("0") can be approved
        if (leave.getLeaveType() != null
                && leave.getLeaveType().equals("0")) {
            tvAgree.setVisibility(View.VISIBLE);
        } else {
            tvAgree.setVisibility(View.GONE);
        }
        // When the activity was opened with fromClass set, the agree view is hidden even for a
        // waiting leave. This overrides the type check above.
        if(activity.fromClass){
            tvAgree.setVisibility(View.GONE);
        }
        // A new listener is attached on every bind, so a recycled row never keeps the previous
        // item's leave or position.
        tvAgree.setOnClickListener(new LeaveAgreeClickListener(this, leave, position));
        return convertView;
    }
}
