/*
 * Handles the action views of one school-trends row. Each instance holds the adapter, the row's
 * dynamic and its position, and the like icon and count views. onClick branches on the view's id.
 * Delete asks for confirmation in a dialog; the confirm listener sends the delete request. Comment
 * opens the activity's comment bar and records the target on the activity. Like sends a support
 * request with the current user id; LikeTrendCallback handles the reply.
 */
package com.caldevik.ui.schooltrends;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.litesuits.common.utils.InputMethodUtils;
import com.caldevik.R;
import com.caldevik.bean.SchoolDynamic;
import com.caldevik.bean.SchoolDynamicSupport;
import com.caldevik.storage.AppStore;

/** Row action handler of the school trends list: delete, comment and like. */
class TrendActionClickListener implements View.OnClickListener {

    /**
     * The activity, and through it apiService, is reached through this adapter.
     */
    final SchoolDynamicAdapter adapter;
    final SchoolDynamic dynamic;
    /**
     * TrendDeleteConfirmListener reads the id to delete from this field. It holds the same object
     * as dynamic.
     */
    final SchoolDynamic item;
    final int position;
    final ImageView likeView;
    final TextView supportCountView;

    TrendActionClickListener(SchoolDynamicAdapter adapter, SchoolDynamic dynamic, int position, ImageView likeView, TextView supportCountView) {
        this.adapter = adapter;
        this.dynamic = dynamic;
        this.item = dynamic;
        this.position = position;
        this.likeView = likeView;
        this.supportCountView = supportCountView;
    }

    @Override
    public void onClick(View view) {
        SchoolTrendsActivity activity = adapter.activity;
        switch (view.getId()) {
            case R.id.ivDelete:
                // Nothing is deleted here. The request is sent only from the confirm button's
                // listener.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(R.string.dialog_title_delete_class_space);
                builder.setPositiveButton("确定", new TrendDeleteConfirmListener(this));
                builder.setNegativeButton("取消", new TrendDeleteCancelListener(this));
                builder.create().show();
                return;
            // The comment icon and the comment area share this branch.
            case R.id.ivComment:
            case R.id.llComment:
                activity.rlComment.setVisibility(View.VISIBLE);
                activity.etComment.requestFocus();
                // These values stay on the activity until they are overwritten, so a comment sent
                // later goes to the last row whose comment action was tapped.
                activity.schoolDynamicId = dynamic.getSchoolDynamicId();
                activity.commentPosition = position;
                InputMethodUtils.showSoftInput(activity);
                return;
            case R.id.llLove:
                // The like icon is disabled before the request is queued. Nothing in this method
                // enables it again.
                likeView.setEnabled(false);
                SchoolDynamicSupport support = new SchoolDynamicSupport();
                support.setSchoolDynamicId(dynamic.getSchoolDynamicId());
                // The support record names the trend and the logged-in user from AppStore.
                support.setCreateUserId(AppStore.getUid(activity.getApplicationContext()));
                activity.apiService.setSchoolDynamicSupport(JSON.toJSONString(support)).enqueue(new LikeTrendCallback(this));
                return;
            // Any other view id does nothing.
            default:
                return;
        }
    }
}
