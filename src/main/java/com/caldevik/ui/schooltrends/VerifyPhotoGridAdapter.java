/*
 * Grid adapter for a pending dynamic's photos on the verify screen; each cell loads the photo's
 * getMinPhoto URL into the pic image view through ImageLoader.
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

class VerifyPhotoGridAdapter extends BaseListAdapter<SchoolDynamicPhoto>
{

	final VerifySchoolTrendsActivity activity;

    public VerifyPhotoGridAdapter(VerifySchoolTrendsActivity activity,  int layoutResourceId, List<SchoolDynamicPhoto> items ) {
        // Uses the activity as both the owner and the Context for the base adapter.
        this(activity, activity, layoutResourceId, items);
    }

    public VerifyPhotoGridAdapter(VerifySchoolTrendsActivity activity,  Context context, int layoutResourceId, List<SchoolDynamicPhoto> items) {
        super(context, layoutResourceId, items);
        this.activity = activity;
    }

    @Override
    public View bindView(final int position, View row, ViewHolder beanHolder) {
    	ImageView imageView = (ImageView) beanHolder.findView(R.id.pic);

        SchoolDynamicPhoto photo = data.get(position);
		
    	String url = photo.getMinPhoto();
    	
		// Loading uses the context given to the base class; getSrcPhoto is used only when
		// VerifyPhotoItemClickListener opens the viewer.
		ImageLoader.displayImage(context, url, imageView);

        return row;
    }
}
