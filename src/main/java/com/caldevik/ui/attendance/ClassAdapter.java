/*
 * Fills each row of the class list with the class name, its head count, its attendance count and
 * its logo. The fixed short label and the head-count text are built as literal strings here.
 */
package com.caldevik.ui.attendance;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldevik.R;
import com.caldevik.adapter.BaseListAdapter;
import com.caldevik.adapter.ViewHolder;
import com.caldevik.bean.Classes;
import com.caldevik.utils.ImageLoader;

import java.util.List;

class ClassAdapter extends BaseListAdapter<Classes> {
    final ClassAttendanceListActivity activity;

    public ClassAdapter(final ClassAttendanceListActivity activity,
                        final Context context,
                        final int layoutResId,
                        final List<Classes> data) {
        super(context, layoutResId, data);
        this.activity = activity;
    }

    @Override public View bindView(final int position, final View convertView, final ViewHolder holder) {
        ImageView ivLogo = holder.findView(R.id.ivLogo);
        TextView tvName = holder.findView(R.id.tvName);
        TextView tvCount = holder.findView(R.id.tvCount);
        TextView tvAttendCount = holder.findView(R.id.tvAttendCount);
        TextView tvAttendShortName = holder.findView(R.id.tvAttendShortName);

        tvAttendShortName.setText("考勤");
        // Unlike AttendanceAdapter, this reads the adapter's own data list by position.
        Classes classes = data.get(position);
        tvName.setText(classes.getClassesName());
        // For example, a count of 25 shows as 共25人.
        tvCount.setText("共" + classes.getCount() + "人");
        // String.valueOf is needed because setText given a bare int would treat it as a string
        // resource id.
        tvAttendCount.setText(String.valueOf(classes.getAttenCount()));
        ImageLoader.displayAvatar(context, classes.getLogo(), ivLogo);
        return convertView;
    }
}
