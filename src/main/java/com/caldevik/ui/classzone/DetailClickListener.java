/*
 * Dispatches taps on the detail screen's action views by view id, covering delete, comment, like
 * and recommend for one space. Delete opens a confirm dialog whose listeners chain back to this
 * object. Like and recommend send requests whose callbacks read this listener's activity and space
 * fields to update the screen. Ids not listed fall through and do nothing.
 */
package com.caldevik.ui.classzone;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.litesuits.common.utils.InputMethodUtils;
import com.caldevik.R;
import com.caldevik.bean.ClassesSpace;
import com.caldevik.bean.ClassesSpaceSupport;
import com.caldevik.storage.AppStore;

class DetailClickListener implements View.OnClickListener {
    final ClassZoneDetailActivity activity;
    final ClassesSpace space;

    DetailClickListener(ClassZoneDetailActivity activity, ClassesSpace space) {
        this.activity = activity;
        this.space = space;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(R.string.dialog_title_delete_class_space);
                builder.setPositiveButton("确定", new DeleteSpaceConfirmListener(this));
                builder.setNegativeButton("取消", new SpaceCancelListener(this));
                builder.create().show();
                break;
            // Shows the comment bar and focuses the input before raising the keyboard, so typing
            // goes to it. CommentCallback hides the bar again after a successful post.
            case R.id.ll_comment:
                activity.rlComment.setVisibility(View.VISIBLE);
                activity.etComment.requestFocus();
                InputMethodUtils.showSoftInput(activity);
                break;
            case R.id.ll_plus:
                // The request body is this object serialized to a JSON string by fastjson,
                // carrying the space id and the current user id.
                ClassesSpaceSupport classesSpaceSupport = new ClassesSpaceSupport();
                classesSpaceSupport.setClassesSpaceId(space.getClassesSpaceId());
                classesSpaceSupport.setUserId(AppStore.getUid(activity.getApplicationContext()));
                activity.apiService.setClassesSpaceSupport(JSON.toJSONString(classesSpaceSupport)).enqueue(new SupportCallback(this));
                break;
            case R.id.ll_recommend:
                // Disables the button and shows an in-progress label before the request, which
                // blocks repeat submits while the call is pending. RecommendCallback restores the
                // button on failure or rejection.
                activity.llRecommend.setEnabled(false);
                activity.tvRecommendState.setText("正在提交...");
                activity.apiService.shareToSchoolDynamic(space.getClassesSpaceId()).enqueue(new RecommendCallback(this));
                break;
        }
    }


}
