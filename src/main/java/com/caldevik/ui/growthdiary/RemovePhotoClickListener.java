/*
 * Removes the photo at the position captured when the tile was bound, then refreshes the adapter
 * so the grid and the add tile redraw.
 */
package com.caldevik.ui.growthdiary;

import android.view.View;

class RemovePhotoClickListener implements View.OnClickListener {
    final PublishPhotoAdapter adapter;
    final int position;

    RemovePhotoClickListener(PublishPhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.adapter.activity.photoPaths.remove(this.position);
        this.adapter.notifyDataSetChanged();
    }
}
