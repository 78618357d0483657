/*
 * Adapter for the publish screen's photo grid, backed by a list where the string "+" is the add
 * tile and every other entry is a local file path. The add tile gets the add drawable and the
 * add-photo listener. Photo tiles get the file fitted and center-cropped, plus a visible remove
 * icon.
 */
package com.caldevik.ui.growthdiary;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.caldevik.R;
import com.caldevik.adapter.BaseListAdapter;
import com.caldevik.adapter.ViewHolder;

import java.io.File;
import java.util.List;

class PublishPhotoAdapter extends BaseListAdapter<String> {
    final PublishToDiaryActivity activity;

    public PublishPhotoAdapter(PublishToDiaryActivity activity, int layoutResId, List<String> items) {
        this(activity, activity, layoutResId, items);
    }

    public PublishPhotoAdapter(PublishToDiaryActivity activity, Context context, int layoutResId, List<String> items) {
        super(context, layoutResId, items);
        this.activity = activity;
    }

    @Override
    public View bindView(int position, View convertView, ViewHolder holder) {
        ImageView ivPhoto = (ImageView) holder.findView(R.id.image_view);
        ImageView ivRemove = (ImageView) holder.findView(R.id.iv_empty);
        // Views are recycled, so any load still pending for this ImageView is cancelled first;
        // otherwise a late image could land in the wrong cell.
        Picasso.with(this.activity).cancelRequest(ivPhoto);
        // "+" marks the add-photo item
        if (this.data.get(position).equals("+")) {
            ivRemove.setVisibility(View.GONE);
            Picasso.with(this.activity).load(R.drawable.pic_add_more).into(ivPhoto);
            ivPhoto.setOnClickListener(new AddPhotoClickListener(this));
        } else {
            ivRemove.setVisibility(View.VISIBLE);
            Picasso.with(this.activity).load(new File(this.data.get(position))).fit().centerCrop().into(ivPhoto);
            // The listener is cleared because a recycled view may still carry the add-tile
            // listener.
            ivPhoto.setOnClickListener(null);
        }
        ivRemove.setOnClickListener(new RemovePhotoClickListener(this, position));
        return convertView;
    }
}
