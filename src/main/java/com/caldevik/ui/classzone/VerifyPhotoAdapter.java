/*
 * Grid adapter for the photos of one item in the verify list; it loads each photo's getMinPhoto
 * URL into the item's ImageView.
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

class VerifyPhotoAdapter extends BaseListAdapter<ClassesSpacePhoto>
{

	VerifyClassZoneActivity activity;
	public VerifyPhotoAdapter(VerifyClassZoneActivity activity, int resId, List<ClassesSpacePhoto> list)
	{
		// The activity serves both as the stored owner and as the Context for BaseListAdapter and
		// image loading.
		this(activity, activity, resId, list);
	}
	
	public VerifyPhotoAdapter(VerifyClassZoneActivity activity, Context context, int resId, List<ClassesSpacePhoto> list)
	{
		super(context, resId, list);
		this.activity = activity;
	}

	@Override
	public View bindView(int position, View convertView, ViewHolder holder)
	{
		ImageView ivPhoto = (ImageView) holder.findView(R.id.iv_task_place_photo);
		// The image load is started on the holder's ImageView and the same convertView is handed
		// back.
		ImageLoader.displayImage(context, data.get(position).getMinPhoto(), ivPhoto);
		return convertView;
	}
}
