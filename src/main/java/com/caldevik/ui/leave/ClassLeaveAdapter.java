/*
 * Fills each row of a class list with the class logo, name, head count and leave count, plus a
 * fixed status label. Row views come from the base adapter's holder, and row data comes from its
 * data list.
 */
package com.caldevik.ui.leave;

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

class ClassLeaveAdapter extends BaseListAdapter<Classes> {
    final ClassLeaveListActivity activity;

    public ClassLeaveAdapter(ClassLeaveListActivity activity,Context context, int layoutId, List<Classes> data) {
        super(context, layoutId, data);
        this.activity = activity;
    }

    @Override
    public View bindView(int position, View convertView, ViewHolder holder) {
        ImageView ivLogo = holder.findView(R.id.ivHead);
        TextView tvClassName = holder.findView(R.id.tvName);
        TextView tvCount = holder.findView(R.id.tvPerson);
        TextView tvLeaveCount = holder.findView(R.id.tvDismiss);
        TextView tvAbsent = holder.findView(R.id.tvStatus);
        tvAbsent.setText("请假");
        // Row data is read from the base adapter's list by position, so the position must be
        // within that list's size.
        Classes classes = data.get(position);
        tvClassName.setText(classes.getClassesName());
        // The head count is wrapped in a total label. For example, a count of 30 is shown as 共30人.
        tvCount.setText("共" + classes.getCount() + "人");
        tvLeaveCount.setText(String.valueOf(classes.getLeaveCount()));
        // The logo is loaded asynchronously through ImageLoader with the adapter's context. The
        // view returned is the convertView the base adapter passed in.
        ImageLoader.displayImage(context, classes.getLogo(), ivLogo);
        return convertView;
    }
}
