/*
 * One click handler shared by the action views of a single note row; StudentNoteAdapter builds one
 * per row with that row's note, index and views. It branches on the clicked view's id. Comment
 * opens the activity's input bar, like sends a support record, recommend shares the note to the
 * class space, and delete asks for confirmation in a dialog. Network actions disable their control
 * first. NoteSupportCallback, NoteRecommendCallback and NoteDeleteCallback then read this object's
 * fields to update the row when the reply arrives.
 */
package com.caldevik.ui.growthdiary;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.litesuits.common.utils.InputMethodUtils;
import com.caldevik.R;
import com.caldevik.bean.StudentNote;
import com.caldevik.bean.StudentNoteSupport;
import com.caldevik.storage.AppStore;

//监听点击事件
class NoteActionClickListener implements View.OnClickListener {
    final StudentNoteAdapter adapter;
    final StudentNote note;
    final int position;
    final LinearLayout layout;
    final TextView title;
    final ImageView icon;
    final TextView supportCount;

    NoteActionClickListener(StudentNoteAdapter adapter, StudentNote note, int position, LinearLayout layout, TextView title, ImageView icon, TextView supportCount) {
        this.adapter = adapter;
        this.note = note;
        this.position = position;
        this.layout = layout;
        this.title = title;
        this.icon = icon;
        this.supportCount = supportCount;
    }

    @Override
    public void onClick(View v) {
        // The recommend icon is also registered with this listener, but its id has no case here,
        // so its clicks fall through without effect.
        switch (v.getId()) {
            case R.id.ll_comment://评论
                // The activity fields are written before the bar appears, so while the input is
                // open they hold this row's index, note id and kindergarten id.
                adapter.activity.pageIndex = position;
                adapter.activity.rlComment.setVisibility(View.VISIBLE);
                adapter.activity.studentNoteId = note.getStudentNoteId();
                adapter.activity.kindergartenId = note.getKindergartenId();
                adapter.activity.etComment.requestFocus();
                InputMethodUtils.showSoftInput(adapter.activity);
                break;
            case R.id.ll_good://点赞
                // Disabling the icon blocks repeat likes while the request is in flight.
                // NoteSupportCallback re-enables it only when the request fails.
                icon.setEnabled(false);
                StudentNoteSupport support = new StudentNoteSupport();
                support.setStudentNoteId(note.getStudentNoteId());
                support.setUserId(AppStore.getUid(adapter.activity.getApplicationContext()));
                adapter.activity.apiService.setStudentNoteSupport(JSON.toJSONString(support)).enqueue(new NoteSupportCallback(this));
                break;
            case R.id.ll_recommend://推荐
                // The row stays disabled with the interim label until NoteRecommendCallback either
                // restores the original text or sets a status label.
                layout.setEnabled(false);
                title.setText("正在提交...");
                adapter.activity.apiService.shareToClassesSpace(note.getStudentNoteId()).enqueue(new NoteRecommendCallback(this));
                break;

            case R.id.iv_delete:
                // A note with a null author id gets neither a dialog nor a message. An author id
                // that differs from the stored uid gets a toast instead of the dialog.
                if (note.getCreateUserId() != null) {
                    String currentUid = AppStore.getUid(adapter.activity.getApplicationContext());
                    if (!note.getCreateUserId().equals(currentUid)) {//不是自己的记录，无法删除
                        Toast.makeText(adapter.activity.getApplicationContext(), adapter.activity.getResources().getString(R.string.authority_delete_note), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    AlertDialog.Builder b = new AlertDialog.Builder(adapter.activity);
                    b.setTitle(R.string.dialog_title_delete_class_space);
                    b.setPositiveButton("确定", new NoteDeleteDialogListener(this));
                    b.setNegativeButton("取消", new NoteCancelDialogListener(this));
                    b.create().show();
                }
                break;
        }
    }
}
