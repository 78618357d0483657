/*
 * Renders each attendance record as a timeline row showing its type name, formatted time and large
 * image. Connector lines above and below the row show or hide according to the row's place in the
 * list.
 */
package com.caldevik.ui.attendance;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldevik.R;
import com.caldevik.adapter.BaseListAdapter;
import com.caldevik.adapter.ViewHolder;
import com.caldevik.bean.Attendance;
import com.caldevik.utils.DateFormatter;
import com.caldevik.utils.ImageLoader;

import java.util.List;

class AttendanceAdapter extends BaseListAdapter<Attendance> {
    final AttendanceActivity activity;

    public AttendanceAdapter(final AttendanceActivity activity,
                             final Context context,
                             final int layoutResId,
                             final List<Attendance> data) {
        super(context, layoutResId, data);
        this.activity = activity;
    }

    /**
     * Rows are looked up in activity.attendances, while the connector logic measures data.size(),
     * so both lists are expected to hold the same records.
     */
    @Override public View bindView(final int position, final View convertView, final ViewHolder holder) {
        Attendance attendance = activity.attendances.get(position);

        TextView tvType = holder.findView(R.id.tvType);
        TextView tvTime = holder.findView(R.id.tvTime);
        ImageView ivIcon = holder.findView(R.id.ivIcon);
        ImageView ivBig = holder.findView(R.id.ivBig);
        View topLine = holder.findView(R.id.topLine);
        View bottomLine = holder.findView(R.id.bottomLine);

        tvType.setText(attendance.getAttenTypeName());
        // The attendance time is dereferenced directly to get the value passed to the formatter,
        // so a record without a time fails here.
        tvTime.setText(DateFormatter.format(attendance.getAttendanceTime().getTime()));

        ImageLoader.displayImage(context, attendance.getBigImgPath(), ivBig);

        // Timeline connectors: no line above the first item, none below the last
        if (data.size() == 1) {
            topLine.setVisibility(View.INVISIBLE);
            bottomLine.setVisibility(View.INVISIBLE);
        } else if (position == 0) {
            topLine.setVisibility(View.INVISIBLE);
            bottomLine.setVisibility(View.VISIBLE);
        } else if (position == data.size() - 1) {
            topLine.setVisibility(View.VISIBLE);
            bottomLine.setVisibility(View.INVISIBLE);
        } else {
            topLine.setVisibility(View.VISIBLE);
            bottomLine.setVisibility(View.VISIBLE);
        }

        // Returns the view passed in, whose children the holder has just filled.
        return convertView;
    }
}
