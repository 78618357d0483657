/*
 * Grid adapter for the photos chosen for a new post, backed by the activity's selectedPhotos list,
 * whose last entry is the "+" placeholder. Each row shows either the add tile, which opens the
 * source dialog, or a local file thumbnail with a remove icon. Tapping remove deletes that index
 * from the list and rebinds the grid.
 */
package com.caldevik.ui.classzone;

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
    final PublishToClassActivity activity;

    public PublishPhotoAdapter(
            PublishToClassActivity activity,
            int resId,
            List list
    ) {
        this(
                activity,
                activity,
                resId,
                list
        );
    }

    public PublishPhotoAdapter(
            PublishToClassActivity activity,
            Context context,
            int resId,
            List list
    ) {
        super(
                context,
                resId,
                list
        );
        this.activity = activity;
    }

    @Override
    public View bindView(
            final int position,
            View convertView,
            ViewHolder holder
    ) {
        ImageView iv_photo = (ImageView) holder.findView(R.id.iv_photo);
        ImageView iv_remove = (ImageView) holder.findView(R.id.iv_remove);

        // Rows are reused, so any pending Picasso load into this view is cancelled before a new
        // one starts. Without this, an older image could land in the wrong cell.
        Picasso.with(activity).cancelRequest(iv_photo);

        // if it is the last item
        if (data.get(position).equals("+")) {
            // remove delete icon
            iv_remove.setVisibility(View.GONE);

            // load plus pic icon
            Picasso.with(activity).load(R.drawable.icon_plus_pic).into(iv_photo);

            // Only the placeholder gets a click handler. Real photos clear it below, so a recycled
            // view does not keep the add action.
            iv_photo.setOnClickListener(new AddPhotoClickListener(this));
        } else {
            iv_remove.setVisibility(View.VISIBLE);
            Picasso.with(activity).load(new File(data.get(position))).fit().centerCrop().into(iv_photo);

            iv_photo.setOnClickListener(null);
        }
        // Set on every row, but on the placeholder the icon is GONE and cannot be tapped.
        iv_remove.setOnClickListener(new RemovePhotoClickListener(this, position));
        return convertView;
    }
}
