/*
 * Binds each item awaiting verification in the verify list: avatar, nickname, formatted creation
 * time, content and an image grid. Every bind attaches new listeners built around the current
 * item, so a reused row view acts on the space it now shows. The approve and delete buttons share
 * one ItemActionListener, and tapping the row opens the item's detail.
 */
package com.caldevik.ui.classzone;

import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldevik.R;
import com.caldevik.adapter.BaseListAdapter;
import com.caldevik.adapter.ViewHolder;
import com.caldevik.bean.ClassesSpace;
import com.caldevik.utils.DateFormatter;
import com.caldevik.utils.ImageLoader;

import java.util.List;

class VerifyClassZoneAdapter extends BaseListAdapter<ClassesSpace> {
	/**
	 * Owning activity; the row listeners reach its apiService and loadClassZone through this
	 * field.
	 */
	VerifyClassZoneActivity activity;
	String[] statusLabels = {"正在审核","审核通过","审核未通过"};
	public VerifyClassZoneAdapter(VerifyClassZoneActivity activity, Context context, int resId, List<ClassesSpace> list) {
		super(context, resId, list);
		this.activity = activity;
	}

	@Override
	public View bindView(int position, View convertView, ViewHolder holder) {
		ClassesSpace space = data.get(position);
		
		ImageView ivHead = (ImageView) holder.findView(R.id.iv_classes_space_head);
		TextView tvName = (TextView) holder.findView(R.id.tv_classes_space_name);
		TextView tvTime = (TextView) holder.findView(R.id.tv_publish_time);
		TextView tvContent = (TextView) holder.findView(R.id.tv_classes_space_content);
		TextView tvApprove = (TextView) holder.findView(R.id.tv_approve);
		TextView tvDelete = (TextView) holder.findView(R.id.tv_delete);

		ImageLoader.displayAvatar(activity, space.getLogo(), ivHead);
		tvName.setText(space.getNickName());
		// getCreateTime must not be null, since its Date is turned into epoch milliseconds for
		// DateFormatter.
		tvTime.setText(DateFormatter.formatTime(space.getCreateTime().getTime()));
		tvContent.setText(space.getContent());
		GridView gvPhoto = (GridView) holder.findView(R.id.gv_classes_space_image);
		// A null or empty photo list hides the grid, and no photo adapter is built for it.
		if (space.getClassesSpacePhotoList() == null || space.getClassesSpacePhotoList().isEmpty())
		{
			gvPhoto.setVisibility(View.GONE);
		}
		else
		{
			// The column count equals the photo count, capped at 3: two photos give 2 columns, and
			// five give 3.
			if (space.getClassesSpacePhotoList().size() < 3)
				gvPhoto.setNumColumns(space.getClassesSpacePhotoList().size());
			else
				gvPhoto.setNumColumns(3);
			gvPhoto.setVisibility(View.VISIBLE);
			VerifyPhotoAdapter photoAdapter = new VerifyPhotoAdapter(activity, R.layout.layout_task_photo_item, space.getClassesSpacePhotoList());
			gvPhoto.setAdapter(photoAdapter);
			gvPhoto.setOnItemClickListener(new VerifyPhotoItemClickListener(this, space));
		}
		
		ItemActionListener actionListener = new ItemActionListener(this, space);
		tvDelete.setOnClickListener(actionListener);
		tvApprove.setOnClickListener(actionListener);
		convertView.setOnClickListener(new ItemDetailClickListener(this, space));
		return convertView;
	}

}
