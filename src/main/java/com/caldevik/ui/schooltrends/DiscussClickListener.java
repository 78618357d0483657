/*
 * Reacts to a tap on a reply line in the trends list. It reads the four-entry tag that
 * SchoolDynamicAdapter attaches to each reply view. It then checks whether the logged-in uid
 * matches the creator of the post or of the reply. On a match it shows a delete confirmation
 * dialog wired to DeleteConfirmListener and DiscussCancelDialogListener.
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

class DiscussClickListener implements View.OnClickListener {

  final SchoolDynamicAdapter adapter;

  DiscussClickListener(SchoolDynamicAdapter adapter) {
    this.adapter = adapter;
  }

  @Override public void onClick(View v) {
    Logger.debug("click reply!!!!!!!!");
    ArrayList<Object> params = (ArrayList<Object>) v.getTag();
    // Any tag not holding exactly four entries makes the tap do nothing.
    if (params == null || params.size() != 4) return;
    SchoolDynamic dynamic = (SchoolDynamic) params.get(0);
    SchoolDynamicDiscuss discuss = (SchoolDynamicDiscuss) params.get(1);
    LinearLayout llReplies = (LinearLayout) params.get(2);
    // The stored index is read, but the dialog below passes the view's current position in the
    // container instead.
    int index = (int) params.get(3);
    if (dynamic == null || discuss == null || llReplies == null) return;
    Logger.debug(dynamic.getCreateUserId());
    Logger.debug(discuss.getCreateUserId());
    String uid = AppStore.getUid(adapter.activity.getApplicationContext());
    Logger.debug("uid:" + uid);
    //校园动态和当前学生发表的评论，才能删除自己评论
    if (!TextUtils.isEmpty(dynamic.getCreateUserId()) && !TextUtils.isEmpty(
        discuss.getCreateUserId())) {
      // Both creator ids must be non-empty first; after that a match on either one is enough to
      // offer deletion.
      if (uid.equals(dynamic.getCreateUserId()) || uid.equals(discuss.getCreateUserId())) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(adapter.activity);
        dialogBuilder.setTitle(R.string.dialog_title_delete);
        dialogBuilder.setPositiveButton("确定", new DeleteConfirmListener(this, discuss, llReplies, llReplies.indexOfChild(v)));
        dialogBuilder.setNegativeButton("取消",new DiscussCancelDialogListener(this));
        dialogBuilder.create().show();
      }
    }
  }
}
