/*
 * Adapter for the photo picker grid on the publish screen, whose data holds local file paths plus
 * a "+" placeholder. Real entries load the file with Picasso, fitted and center-cropped, and show
 * a delete icon. The placeholder shows the add-picture image and starts the add flow via
 * AddPhotoClickListener.
 */
package com.caldevik.ui.schooltrends;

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

  final PublishToSchoolTrendsActivity activity;

  public PublishPhotoAdapter(PublishToSchoolTrendsActivity activity, int layoutRes,
      List<String> data) {
    this(activity, activity, layoutRes, data);
  }

  public PublishPhotoAdapter(PublishToSchoolTrendsActivity activity, Context context, int layoutRes,
      List<String> data) {
    super(context, layoutRes, data);
    this.activity = activity;
  }

  @Override public View bindView(int position, View convertView, ViewHolder holder) {
    ImageView ivPhoto = (ImageView) holder.findView(R.id.ivPhoto);
    ImageView ivDelete = (ImageView) holder.findView(R.id.ivDelete);
    // Cancels any load still targeting this recycled ImageView, so a late file load cannot
    // overwrite the newly bound cell.
    Picasso.with(activity).cancelRequest(ivPhoto);
    // The "+" entry is the add-photo placeholder
    if (data.get(position).equals("+")) {
      ivDelete.setVisibility(View.GONE);
      Picasso.with(activity).load(R.mipmap.btn_addpic).into(ivPhoto);
      ivPhoto.setOnClickListener(new AddPhotoClickListener(this));
    } else {
      ivDelete.setVisibility(View.VISIBLE);
      Picasso.with(activity).load(new File(data.get(position))).fit().centerCrop().into(ivPhoto);
      // Clears the add listener that a recycled placeholder cell may still carry.
      ivPhoto.setOnClickListener(null);
    }
    // This listener is also set on the placeholder, whose delete icon is hidden; the position it
    // removes is fixed at bind time.
    ivDelete.setOnClickListener(new RemovePhotoClickListener(this, position));
    return convertView;
  }
}
