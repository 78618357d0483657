/*
 * Runs when a reply line is tapped and opens a delete confirmation. It does so only when the
 * logged-in uid equals the post creator's id or the reply author's id. It reads the post, the
 * reply and the container from the four-element tag that ClassZoneAdapter sets on each reply view.
 * Confirm goes to DiscussDeleteDialogListener and cancel to DiscussDeleteCancelListener.
 */
package com.caldevik.ui.classzone;

import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.caldevik.R;
import com.caldevik.bean.ClassesSpace;
import com.caldevik.bean.ClassesSpaceDiscuss;
import com.caldevik.storage.AppStore;
import com.caldevik.utils.Logger;

import java.util.ArrayList;

class DiscussClickListener implements View.OnClickListener {
    final ClassZoneAdapter adapter;

    DiscussClickListener(ClassZoneAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ArrayList<Object> objects = (ArrayList<Object>) v.getTag();
        // A tag of any other shape is ignored and no dialog opens.
        if (objects != null && objects.size() == 4) {
            ClassesSpace classesSpace = (ClassesSpace) objects.get(0);
            final ClassesSpaceDiscuss discuss = (ClassesSpaceDiscuss) objects.get(1);
            final LinearLayout layout = (LinearLayout) objects.get(2);
            final int position = (int) objects.get(3);
            if (classesSpace != null && discuss != null && layout != null) {
                Logger.debug(classesSpace.toString());
                Logger.debug(discuss.toString());
                Logger.debug("uid:" + AppStore.getUid(adapter.activity.getApplicationContext()));
                // Both ids must be non-empty, otherwise nothing happens.
                if (!TextUtils.isEmpty(classesSpace.getCreateUserId())
                        && !TextUtils.isEmpty(discuss.getDiscussUserId())) {
                    // For example, with uid "7", creator "7" and reply author "9" the dialog
                    // opens. With uid "8" it does not.
                    if (AppStore.getUid(adapter.activity.getApplicationContext()).equals(classesSpace.getCreateUserId())
                            || AppStore.getUid(adapter.activity.getApplicationContext()).equals(discuss.getDiscussUserId())) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
                        builder.setTitle(R.string.dialog_title_delete);
                        // The removal index is the view's actual position among the container's
                        // children at tap time.
                        builder.setPositiveButton("确定", new DiscussDeleteDialogListener(this, discuss, layout, layout.indexOfChild(v)));
                        builder.setNegativeButton("取消", new DiscussDeleteCancelListener(this));
                        builder.create().show();
                    }
                }

            }
        }
    }
}
