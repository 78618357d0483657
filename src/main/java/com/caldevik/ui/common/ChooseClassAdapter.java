/*
 * List adapter that fills each row with a class name. ChooseClassActivity passes it the
 * item_choose layout and its classes list, and the adapter keeps a reference to the owning
 * activity.
 */
package com.caldevik.ui.common;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.caldevik.R;
import com.caldevik.adapter.BaseListAdapter;
import com.caldevik.adapter.ViewHolder;
import com.caldevik.bean.Classes;

import java.util.List;

class ChooseClassAdapter extends BaseListAdapter<Classes> {

    final ChooseClassActivity activity;

    public ChooseClassAdapter(ChooseClassActivity activity, Context context, int id, List<Classes> mDatas) {
        super(context, id, mDatas);
        this.activity = activity;
    }

    /**
     * Writes the name of the class at position into the row's tv_content view, which the holder
     * supplies, then returns the convertView it was given.
     */
    @Override
    public View bindView(final int position, View convertView, ViewHolder holder) {
        ((TextView) holder.findView(R.id.tv_content)).setText(data.get(position).getClassesName());
        return convertView;
    }
}
