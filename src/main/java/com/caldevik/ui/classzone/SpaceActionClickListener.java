/*
 * Handles one row's action controls, chosen by the clicked view's id. Support posts a support
 * record, recommend submits the post to the school feed, comments opens the activity's comment
 * input, and delete asks for confirmation first. It keeps the row's views so that the network
 * callbacks can change the label, icon and counter directly.
 */
package com.caldevik.ui.classzone;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.litesuits.common.utils.InputMethodUtils;
import com.caldevik.R;
import com.caldevik.bean.ClassesSpace;
import com.caldevik.bean.ClassesSpaceSupport;
import com.caldevik.bean.MobileMsg;
import com.caldevik.storage.AppStore;

import retrofit2.Call;

class SpaceActionClickListener implements View.OnClickListener {
    /**
     * The recommend row. It and promptView are updated by SpaceRecommendCallback.
     */
    final LinearLayout layout;
    final ClassesSpace space;
    /**
     * The row position, copied into the activity's pageNum when commenting.
     */
    final int position;
    final TextView promptView;
    final TextView supportCountView;
    final ClassZoneAdapter adapter;
    final ImageView supportIcon;

    SpaceActionClickListener(ClassZoneAdapter adapter, ClassesSpace space, int position, LinearLayout layout, TextView promptView, ImageView supportIcon, TextView tvNumSupport) {
        this.adapter = adapter;
        this.space = space;
        this.position = position;
        this.layout = layout;
        this.promptView = promptView;
        this.supportIcon = supportIcon;
        this.supportCountView = tvNumSupport;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_support:
                // The icon is disabled while the request runs. SpaceSupportCallback enables it
                // again unless the server accepts.
                supportIcon.setEnabled(false);
                ClassesSpaceSupport s = new ClassesSpaceSupport();
                s.setClassesSpaceId(space.getClassesSpaceId());
                s.setUserId(AppStore.getUid(adapter.activity.getApplicationContext()));
                // The body is the support record, holding the post id and the current uid,
                // serialized as JSON.
                String json = JSON.toJSONString(s);
                Call<MobileMsg> call = adapter.activity.apiService.setClassesSpaceSupport(json);
                call.enqueue(new SpaceSupportCallback(this));
                break;
            case R.id.ll_recommend:
                // The row is disabled and shows a submitting text until SpaceRecommendCallback
                // either restores the prompt or sets the under-review state.
                layout.setEnabled(false);
                promptView.setText("正在提交...");
                adapter.activity.apiService.shareToSchoolDynamic(space.getClassesSpaceId()).enqueue(new SpaceRecommendCallback(this));
                break;
            case R.id.ll_comments:
                // Records the row position and the target post id in the activity before showing
                // the comment row, so that a later send knows which post it answers. Focus is
                // requested before the keyboard is shown so that typing goes to the comment field.
                adapter.activity.pageNum = position;
                adapter.activity.rlComment.setVisibility(View.VISIBLE);
                adapter.activity.discussSpaceId = space.getClassesSpaceId();
                adapter.activity.etComment.requestFocus();
                InputMethodUtils.showSoftInput(adapter.activity);
                break;
            case R.id.iv_delete:
                // Nothing is deleted here. SpaceDeleteConfirmListener sends the request only after
                // confirmation.
                AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
                builder.setTitle(R.string.dialog_title_delete_class_space);
                builder.setPositiveButton("确定", new SpaceDeleteConfirmListener(this));
                builder.setNegativeButton("取消", new SpaceDeleteCancelListener(this));
                builder.create().show();
                break;
            case R.id.iv_menu:

                break;
        }
    }
}
