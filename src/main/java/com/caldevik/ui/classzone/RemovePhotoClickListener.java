/*
 * Removes one chosen photo from the publish grid.
 */
package com.caldevik.ui.classzone;

import android.view.View;

class RemovePhotoClickListener implements View.OnClickListener {
    final PublishPhotoAdapter parent;
    final int position;

    RemovePhotoClickListener(PublishPhotoAdapter parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // position is an int, so List.remove(int) deletes by index. The index comes from bind time
        // and stays current because notifyDataSetChanged rebinds every row with fresh indexes.
        parent.activity.selectedPhotos.remove(position);
        parent.notifyDataSetChanged();
    }
}
