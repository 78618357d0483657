/*
 * Binds each grid cell of SelectCameraActivity: the camera's name and its thumbnail. The camera
 * name is used, or the Ezviz name when the camera name is empty. The grid_camera drawable is set
 * first, and then ImageLoader is asked to show the camera's default image URL.
 */
package com.caldevik.ui.schoolonline;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldevik.R;
import com.caldevik.adapter.BaseListAdapter;
import com.caldevik.adapter.ViewHolder;
import com.caldevik.bean.Camera;
import com.caldevik.utils.ImageLoader;

import java.util.List;

/** Grid cell of a camera: thumbnail and name. */
class CameraListAdapter extends BaseListAdapter<Camera> {
    final SelectCameraActivity activity;

    public CameraListAdapter(SelectCameraActivity activity, Context context, int layoutResId, List<Camera> data) {
        super(context, layoutResId, data);
        this.activity = activity;
    }

    @Override
    public View bindView(int position, View convertView, ViewHolder holder) {
        ImageView ivCamera = holder.findView(R.id.iv_camera);
        TextView tvName = holder.findView(R.id.tv_camera_name);
        Camera camera = data.get(position);
        String name = camera.getCameraName();
        // TextUtils.isEmpty is true for both null and "", so both fall back to the Ezviz name.
        if (TextUtils.isEmpty(name)) {
            name = camera.getYscameraname();
        }
        tvName.setText(name);
        // The drawable is set before the loader call, so the cell shows it unless ImageLoader
        // replaces it.
        ivCamera.setImageResource(R.drawable.grid_camera);
        ImageLoader.displayImage(context, camera.getDefaultImgUrl(), ivCamera);
        return convertView;
    }
}
