/*
 * Click handler placed on each comment row of the trend detail screen. It reads the four-entry tag
 * list that bindDynamic stores on the row: trend, comment, comment container, index. If the
 * current user created either the trend or the comment, it opens a confirm dialog whose buttons
 * are DeleteCommentDialogListener and DismissDialogListener.
 */
package com.caldevik.ui.schooltrends;

import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.caldevik.R;
import com.caldevik.bean.SchoolDynamic;
import com.caldevik.bean.SchoolDynamicDiscuss;
import com.caldevik.storage.AppStore;
import com.caldevik.utils.Logger;

import java.util.ArrayList;

class DetailDiscussClickListener implements View.OnClickListener {
    final SchoolTrendsDetailActivity activity;

    DetailDiscussClickListener(SchoolTrendsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Logger.debug("click reply!!!!!!!!");
        // The tag must hold exactly four entries in that order; any other size makes the click a
        // no-op, while a wrong type at one of those positions would throw ClassCastException.
        ArrayList tagList = (ArrayList) v.getTag();
        if (tagList != null && tagList.size() == 4) {
            SchoolDynamic schoolDynamic = (SchoolDynamic) tagList.get(0);
            SchoolDynamicDiscuss discuss = (SchoolDynamicDiscuss) tagList.get(1);
            LinearLayout llCommentList = (LinearLayout) tagList.get(2);
            int position = (Integer) tagList.get(3);
            if (schoolDynamic != null && discuss != null && llCommentList != null) {
                Logger.debug(schoolDynamic.getCreateUserId());
                Logger.debug(discuss.getCreateUserId());
                String uid = AppStore.getUid(activity.getApplicationContext());
                Logger.debug("uid:" + uid);
                // Both creator ids must be non-empty even though a match on either one is enough,
                // so a comment with no creator id cannot be deleted even by the trend's author.
                if (!TextUtils.isEmpty(schoolDynamic.getCreateUserId()) && !TextUtils.isEmpty(discuss.getCreateUserId()) && (uid.equals(schoolDynamic.getCreateUserId()) || uid.equals(discuss.getCreateUserId()))) {
                    AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                    alert.setTitle(R.string.deleteComment);
                    // The position handed on is the row's live index from indexOfChild, not the
                    // index stored in the tag.
                    alert.setPositiveButton("确定", new DeleteCommentDialogListener(this,discuss, llCommentList, llCommentList.indexOfChild(v)));
                    alert.setNegativeButton("取消", new DismissDialogListener(this));
                    alert.create().show();
                }
            }
        }
    }
}
