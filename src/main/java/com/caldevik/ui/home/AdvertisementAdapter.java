/*
 * Shows each advertisement's main image in a list row and makes the row clickable. Before loading,
 * image paths are prefixed with the server address from a string resource unless they already look
 * absolute. Each bound row gets a fresh AdvertisementClickListener holding this adapter and the
 * row position, so the click can later read the same list entry.
 */
package com.caldevik.ui.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.caldevik.R;
import com.caldevik.adapter.BaseListAdapter;
import com.caldevik.adapter.ViewHolder;
import com.caldevik.bean.Advertisement;
import com.caldevik.utils.ImageLoader;
import com.caldevik.utils.Logger;

import java.util.List;

class AdvertisementAdapter extends BaseListAdapter<Advertisement> {
    final HomeFragment fragment;

    public AdvertisementAdapter(HomeFragment fragment, int resId, List<Advertisement> list) {
        // The hosting fragment's activity becomes the adapter's context, so the fragment must
        // already be attached when this constructor runs.
        this(fragment, fragment.getActivity(), resId, list);
    }

    public AdvertisementAdapter(HomeFragment fragment, Context context, int resId, List<Advertisement> list) {
        super(context, resId, list);
        this.fragment = fragment;
    }

    @Override
    public View bindView(int position, View convertView, ViewHolder holder) {
        ImageView ivImg = (ImageView) holder.findView(R.id.ivImg);
        String path = data.get(position).getMainImgPath();
        Logger.debug("before->" + path);
        // relative image paths are resolved against the server host
        if (!TextUtils.isEmpty(path) && !path.contains("http")) {
            // For example "/upload/a.jpg" becomes the server_url string followed by
            // "/upload/a.jpg"; a null or empty path skips the prefix and goes to the loader as is.
            path = context.getString(R.string.server_url) + path;
        }
        Logger.debug("after->" + path);
        ImageLoader.displayImage(context, path, ivImg);
        // Rows are recycled, so the listener is replaced on every bind to keep it pointing at the
        // current position.
        convertView.setOnClickListener(new AdvertisementClickListener(this, position));
        return convertView;
    }
}
