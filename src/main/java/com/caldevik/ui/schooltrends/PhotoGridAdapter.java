/*
 * Grid adapter for the photos of one school dynamic. Each cell loads the photo's getMinPhoto image
 * into its ImageView through ImageLoader, using the base adapter's context and data.
 */
package com.caldevik.ui.schooltrends;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.caldevik.R;
import com.caldevik.adapter.BaseListAdapter;
import com.caldevik.adapter.ViewHolder;
import com.caldevik.bean.SchoolDynamicPhoto;
import com.caldevik.utils.ImageLoader;

import java.util.List;

class PhotoGridAdapter extends BaseListAdapter<SchoolDynamicPhoto> {

  final SchoolTrendsActivity activity;

  public PhotoGridAdapter(SchoolTrendsActivity activity, int layoutRes,
      List<SchoolDynamicPhoto> data) {
    // Passes the activity itself as the context.
    this(activity, activity, layoutRes, data);
  }

  public PhotoGridAdapter(SchoolTrendsActivity activity, Context context, int layoutRes,
      List<SchoolDynamicPhoto> data) {
    super(context, layoutRes, data);
    this.activity = activity;
  }

  @Override public View bindView(int position, View convertView, ViewHolder holder) {
    ImageView ivPhoto = (ImageView) holder.findView(R.id.ivPhoto);
    // Cells show getMinPhoto; PhotoItemClickListener hands getSrcPhoto to the viewer instead.
    ImageLoader.displayImage(context, data.get(position).getMinPhoto(), ivPhoto);
    return convertView;
  }
}
