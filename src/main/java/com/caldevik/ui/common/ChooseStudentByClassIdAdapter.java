/*
 * List adapter for the student chooser. For each position it reads the Student from the inherited
 * data list and shows that student's name and avatar in the row's views, then returns the row view
 * it was given.
 */
package com.caldevik.ui.common;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldevik.R;
import com.caldevik.adapter.BaseListAdapter;
import com.caldevik.adapter.ViewHolder;
import com.caldevik.bean.Student;
import com.caldevik.utils.ImageLoader;

import java.util.List;

/** Rows of the student chooser: avatar and name. */
class ChooseStudentByClassIdAdapter extends BaseListAdapter<Student> {
    final ChooseStudentByClassIdActivity activity;

    public ChooseStudentByClassIdAdapter(ChooseStudentByClassIdActivity activity, Context context, int layoutResId, List<Student> data) {
        super(context, layoutResId, data);
        this.activity = activity;
    }

    @Override
    public View bindView(int position, View convertView, ViewHolder holder) {

        ImageView ivAvatr = (ImageView) holder.findView(R.id.iv_avatar);
        TextView title = (TextView) holder.findView(R.id.tv_title);
        title.setText(data.get(position).getStudentName());
        // The avatar goes through ImageLoader.displayAvatar with the adapter's context and the
        // student's head image path; the name is set just before it.
        ImageLoader.displayAvatar(context, data.get(position).getHeadImgPath(), ivAvatr);

        return convertView;
    }
}
