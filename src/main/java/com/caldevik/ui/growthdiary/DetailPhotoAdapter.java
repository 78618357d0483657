/*
 * Grid adapter for a note's photos on the detail screen. Each cell loads the photo's getMinPhoto
 * URL into its image view through ImageLoader.
 */
package com.caldevik.ui.growthdiary;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.caldevik.R;
import com.caldevik.adapter.BaseListAdapter;
import com.caldevik.adapter.ViewHolder;
import com.caldevik.bean.StudentNotePhoto;
import com.caldevik.utils.ImageLoader;

import java.util.List;

class DetailPhotoAdapter extends BaseListAdapter<StudentNotePhoto> {
    final GrowthDiaryDetailActivity activity;

    /**
     * Convenience constructor that passes the activity itself in as the Context.
     */
    public DetailPhotoAdapter(GrowthDiaryDetailActivity activity, int layoutResId, List<StudentNotePhoto> items) {
        this(activity, activity, layoutResId, items);
    }

    public DetailPhotoAdapter(GrowthDiaryDetailActivity activity, Context context, int layoutResId, List<StudentNotePhoto> items) {
        super(context, layoutResId, items);
        this.activity = activity;
    }

    /**
     * The position indexes the inherited data list directly, so it must lie within that list.
     */
    @Override
    public View bindView(int position, View convertView, ViewHolder holder) {
        ImageLoader.displayImage(this.context, this.data.get(position).getMinPhoto(), (ImageView) holder.findView(R.id.image_view));
        return convertView;
    }
}
