/*
 * Fills each home grid cell with an icon and a name taken from a Limit entry. The icon resource is
 * picked from the fragment's iconResIds array, using the limit id's offset from 5000 as the index.
 */
package com.caldevik.ui.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.caldevik.R;
import com.caldevik.adapter.BaseListAdapter;
import com.caldevik.adapter.ViewHolder;
import com.caldevik.bean.Limit;

import java.util.List;

class HomeGridAdapter extends BaseListAdapter<Limit> {
    final HomeGridFragment fragment;

    public HomeGridAdapter(HomeGridFragment fragment, Context context, int resId, List<Limit> list) {
        super(context, resId, list);
        this.fragment = fragment;
    }

    @Override
    public View bindView(int position, View convertView, ViewHolder holder) {
        ImageView ivIcon = (ImageView) holder.findView(R.id.ivIcon);
        TextView tvTitle = (TextView) holder.findView(R.id.tvTitle);
        // Cancels any pending load into this recycled ImageView so that a late image meant for an
        // earlier row cannot replace the new icon.
        Picasso.with(fragment.getActivity()).cancelRequest(ivIcon);
        // The index is limitId minus 5001: id 5001 maps to slot 0 and 5010 to slot 9, so
        // iconResIds must be ordered by limit id starting at 5001, and any id outside that range
        // throws.
        Picasso.with(fragment.getActivity()).load(fragment.iconResIds[data.get(position).getLimitId() - 5000 - 1])
                .into(ivIcon);
        tvTitle.setText(data.get(position).getName());
        return convertView;
    }
}
