/*
 * Fills each row of the class chooser list with the name of the Classes entry at that position,
 * building on BaseListAdapter's view holder and data list.
 */
package com.caldevik.ui.login;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.caldevik.R;
import com.caldevik.adapter.BaseListAdapter;
import com.caldevik.adapter.ViewHolder;
import com.caldevik.bean.Classes;

import java.util.List;

class ClassesAdapter extends BaseListAdapter<Classes> {
    final ChooseClass4LoginActivity activity;

    public ClassesAdapter(ChooseClass4LoginActivity activity, Context context, int layoutResId, List<Classes> data) {
        super(context, layoutResId, data);
        this.activity = activity;
    }

    @Override
    public View bindView(int position, View convertView, ViewHolder holder) {

        // Writes getClassesName of data[position] into the row's tv_title and returns the
        // passed-in convertView unchanged.
        TextView title = (TextView) holder.findView(R.id.tv_title);
        title.setText(data.get(position).getClassesName());

        return convertView;
    }
}
