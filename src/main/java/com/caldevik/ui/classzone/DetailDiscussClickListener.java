/*
 * Lets a user delete a comment under a space by tapping its row view. The row's tag must be a
 * four-element list, and the click is ignored unless the current user created the space or wrote
 * the comment. A confirm dialog then hands the comment, its parent layout and the row's position
 * to the delete listener.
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

class DetailDiscussClickListener implements View.OnClickListener {
    final ClassZoneDetailActivity activity;

    DetailDiscussClickListener(ClassZoneDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // tag holds the space, the discuss, its containing layout and the child index
        ArrayList list = (ArrayList) v.getTag();
        // Any other tag shape, including a missing tag, is ignored silently.
        if (list == null || list.size() != 4) {
            return;
        }
        ClassesSpace space = (ClassesSpace) list.get(0);
        ClassesSpaceDiscuss discuss = (ClassesSpaceDiscuss) list.get(1);
        LinearLayout layout = (LinearLayout) list.get(2);
        int index = (Integer) list.get(3);
        if (space == null || discuss == null || layout == null) {
            return;
        }
        Logger.info(space.toString());
        Logger.info(discuss.toString());
        Logger.info("uid:" + AppStore.getUid(activity.getApplicationContext()));

        // Without both owner ids the ownership check below cannot be made, so the click does
        // nothing.
        if (TextUtils.isEmpty(space.getCreateUserId()) || TextUtils.isEmpty(discuss.getDiscussUserId())) {
            return;
        }
        // For example, with uid "7", space creator "3" and comment author "7", the check passes.
        // If neither id equals "7", no dialog is shown.
        if (!(AppStore.getUid(activity.getApplicationContext()).equals(space.getCreateUserId())) && !(AppStore.getUid(activity.getApplicationContext()).equals(discuss.getDiscussUserId()))) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.dialog_title_delete);
        // The row's position is taken from the layout at click time through indexOfChild, so it
        // matches the current child order.
        builder.setPositiveButton("确定", new DetailDiscussDeleteDialogListener(this, discuss, layout, layout.indexOfChild(v)));
        builder.setNegativeButton("取消", new DiscussCancelListener(this));
        builder.create().show();
    }

}
