/*
 * List adapter for the photo grid on the detail screen. It shows each photo's small version
 * through the app's image loader.
 */
package com.caldevik.ui.classzone;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.caldevik.R;
import com.caldevik.adapter.BaseListAdapter;
import com.caldevik.adapter.ViewHolder;
import com.caldevik.bean.ClassesSpacePhoto;
import com.caldevik.utils.ImageLoader;

import java.util.List;

class DetailPhotoAdapter extends BaseListAdapter<ClassesSpacePhoto> {
    final ClassZoneDetailActivity activity;

    /**
     * Convenience constructor that passes the activity as the context as well.
     */
    public DetailPhotoAdapter(ClassZoneDetailActivity activity, int layoutResID, List datas) {
        this(activity, activity, layoutResID, datas);
    }

    public DetailPhotoAdapter(ClassZoneDetailActivity activity, Context context, int layoutResID, List datas) {
        super(context, layoutResID, datas);
        this.activity = activity;
    }

    @Override
    public View bindView(int position, View convertView, ViewHolder holder) {
        ImageView iv = (ImageView) holder.findView(R.id.iv_photo);
        ImageLoader.displayImage(context, data.get(position).getMinPhoto(), iv);
        return convertView;
    }
}
