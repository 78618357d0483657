/*
 * Binds each pending dynamic on the verify screen to a row showing the avatar, nick name,
 * formatted creation time, text and an optional photo grid. One VerifyActionListener is shared by
 * each row's approve and delete buttons. The row itself opens the class zone detail through
 * OpenClassZoneListener, and photo taps open the viewer through VerifyPhotoItemClickListener.
 */
package com.caldevik.ui.schooltrends;

import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldevik.R;
import com.caldevik.adapter.BaseListAdapter;
import com.caldevik.adapter.ViewHolder;
import com.caldevik.bean.SchoolDynamic;
import com.caldevik.utils.DateFormatter;
import com.caldevik.utils.ImageLoader;

import java.util.List;

class VerifyDynamicAdapter extends BaseListAdapter<SchoolDynamic>
{
	final VerifySchoolTrendsActivity activity;

    String[] statusTexts = new String[]{ "正在审核","审核通过","审核未通过"};
    
    public VerifyDynamicAdapter(VerifySchoolTrendsActivity activity,  Context context, int layoutResourceId, List<SchoolDynamic> items) {
        super(context, layoutResourceId, items);
        this.activity = activity;
    }

    @Override
    public View bindView(final int position, View row, ViewHolder bean) {
        // Listeners are created on each bind and capture this item, so a recycled row always acts
        // on the dynamic it currently shows.
        final SchoolDynamic item = data.get(position);
        
        final ImageView ivUserLogo = (ImageView)bean.findView(R.id.iv_drawee);
        final TextView tvNickName = (TextView)bean.findView(R.id.tv_nick_name);
        final TextView tvCreateTime = (TextView)bean.findView(R.id.tv_create_time);
        final TextView tvContent = (TextView)bean.findView(R.id.tv_content);
        final TextView tvApprove = (TextView)bean.findView(R.id.tv_approve);
        final TextView tvDelete = (TextView)bean.findView(R.id.tv_delete);
        
        ImageLoader.displayAvatar(activity, item.getLogo(), ivUserLogo);
        tvNickName.setText(item.getNickName());
        // getCreateTime must be non-null here; DateFormatter formats its millisecond value.
        tvCreateTime.setText(DateFormatter.format(item.getCreateTime().getTime()));
        tvContent.setText(item.getContent());
        
        GridView photosView = (GridView)bean.findView(R.id.photo_view);
        if (item.getSchoolDynamicPhotoList() != null && !item.getSchoolDynamicPhotoList().isEmpty()) {
        	// The column count is the photo count capped at three: one photo gives one column, two
        	// give two, and five give three.
        	if (item.getSchoolDynamicPhotoList().size() < 3) {
        		photosView.setNumColumns(item.getSchoolDynamicPhotoList().size());
        	} else {
        		photosView.setNumColumns(3);
        	}
        	photosView.setVisibility(View.VISIBLE);
        	photosView.setAdapter(new VerifyPhotoGridAdapter(activity, R.layout.photos_grid_item, item.getSchoolDynamicPhotoList()));
    		photosView.setOnItemClickListener(new VerifyPhotoItemClickListener(this, item));
        } else {
        	// For a null or empty photo list the grid is hidden; its old adapter stays attached
        	// but is not shown.
        	photosView.setVisibility(View.GONE);
        }
        
        VerifyActionListener listener = new VerifyActionListener(this, item);
         
        tvDelete.setOnClickListener(listener);
        tvApprove.setOnClickListener(listener);
        
        row.setOnClickListener(new OpenClassZoneListener(this, item));
       
        return row;
    }
}
