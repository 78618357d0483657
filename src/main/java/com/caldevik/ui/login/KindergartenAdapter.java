/*
 * Fills each row of the kindergarten chooser list with the name of the Kindergarten at that
 * position, building on BaseListAdapter's view holder and data list.
 */
package com.caldevik.ui.login;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.caldevik.R;
import com.caldevik.adapter.BaseListAdapter;
import com.caldevik.adapter.ViewHolder;
import com.caldevik.bean.Kindergarten;

import java.util.List;

class KindergartenAdapter extends BaseListAdapter<Kindergarten> {
    final ChooseKindergarten4LoginActivity activity;

    public KindergartenAdapter(ChooseKindergarten4LoginActivity activity, Context context, int layoutResId, List<Kindergarten> data) {
        super(context, layoutResId, data);
        this.activity = activity;
    }

    @Override
    public View bindView(int position, View convertView, ViewHolder holder) {

        // Writes getKindergartenName of data[position] into tv_title and returns the passed-in
        // convertView unchanged.
        TextView title = (TextView) holder.findView(R.id.tv_title);
        title.setText(data.get(position).getKindergartenName());

        return convertView;
    }
}
