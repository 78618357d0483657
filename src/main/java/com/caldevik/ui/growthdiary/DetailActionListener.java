/*
 * Handles taps on the action buttons of one diary note's detail screen, switching on the clicked
 * view's id. Recommend and like send requests through the activity's apiService and hand the
 * replies to their callbacks. Delete first checks that the current user created the note, then
 * asks for confirmation. Comment opens the reply box and records which note a reply targets.
 */
package com.caldevik.ui.growthdiary;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.litesuits.common.utils.InputMethodUtils;
import com.caldevik.R;
import com.caldevik.bean.StudentNote;
import com.caldevik.bean.StudentNoteSupport;
import com.caldevik.storage.AppStore;

/*************************
 * 动态详情中各操作按钮的点击处理
 */
class DetailActionListener implements View.OnClickListener {

    final GrowthDiaryDetailActivity activity;
    final StudentNote note;

    DetailActionListener(GrowthDiaryDetailActivity activity, StudentNote note) {
        this.activity = activity;
        this.note = note;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_recommend:
                // Disabling the row and showing a pending label before the request goes out keeps
                // a second tap from submitting the same note again while the first request is in
                // flight.
                activity.llRecommend.setEnabled(false);
                activity.tvRecommendState.setText("正在提交...");
                activity.apiService.shareToClassesSpace(note.getStudentNoteId())
                        .enqueue(new RecommendCallback(this));
                break;
            case R.id.iv_delete:
                // A note with no creator id is neither deleted nor confirmed, so the tap does
                // nothing.
                if (note.getCreateUserId() != null) {
                    String currentId = AppStore.getUid(activity.getApplicationContext());
                    if (!note.getCreateUserId().equals(currentId)) {
                        Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.authority_delete_note), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    AlertDialog.Builder b = new AlertDialog.Builder(activity);
                    b.setTitle(R.string.are_you_sure_delete_student_note);
                    b.setPositiveButton("确定", new ConfirmDeleteListener(this));
                    b.setNegativeButton("取消", new CancelClickListener(this));
                    b.create().show();
                }
                break;
            case R.id.ll_plus:
                // The like request carries the note id and the current user id, serialised as
                // JSON.
                StudentNoteSupport studentNoteSupport = new StudentNoteSupport();
                studentNoteSupport.setStudentNoteId(note.getStudentNoteId());
                studentNoteSupport.setUserId(AppStore.getUid(activity.getApplicationContext()));
                activity.apiService.setStudentNoteSupport(JSON.toJSONString(studentNoteSupport))
                        .enqueue(new LikeCallback(this));
                break;
            case R.id.ll_comment:
                //显示评论框，输入框获取焦点并弹出键盘
                activity.rlComment.setVisibility(View.VISIBLE);
                activity.etComment.requestFocus();
                // These two ids are stored on the activity so that sendComment later knows which
                // note and kindergarten the typed reply belongs to.
                activity.replyNoteId = note.getStudentNoteId();
                activity.replyKindergartenId = note.getKindergartenId();
                InputMethodUtils.showSoftInput(activity);
                break;
        }
    }
}
