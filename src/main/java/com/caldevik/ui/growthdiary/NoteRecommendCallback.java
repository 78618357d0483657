/*
 * Handles the reply to the share-to-class-space request from a note row. On flag 1, it marks the
 * note's recommend state as "0", shows a toast and sets the first status label, keeping the row
 * disabled. Any other outcome re-enables the row and restores the original button text. A toast
 * appears for network failures and for non-1 flags, but not for a non-success HTTP reply.
 */
package com.caldevik.ui.growthdiary;

import com.caldevik.bean.MobileMsg;
import com.caldevik.utils.ToastUtils;

import retrofit2.Callback;
import retrofit2.Response;

//监听推荐：推荐事件：
class NoteRecommendCallback implements Callback<MobileMsg> {
    final NoteActionClickListener owner;

    NoteRecommendCallback(NoteActionClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Throwable e) {
        ToastUtils.show(owner.adapter.activity.getApplicationContext(), "网络问题，请稍后再试");
        owner.layout.setEnabled(true);
        owner.title.setText("推荐到班级");
    }

    @Override
    public void onResponse(Response<MobileMsg> response) {
        if (response.isSuccess()) {
            if (response.body().getFlag() == 1) {
                // This keeps the model in step with the label, because bindView maps isRecommend
                // "0" to statusLabels[0] when the row is redrawn.
                owner.note.setIsRecommend("0");//0是待审核,刚推荐为待审核状态
                ToastUtils.show(owner.adapter.activity.getApplicationContext(), "恭喜，提交成功，请等待审核");
                owner.title.setText(owner.adapter.statusLabels[0]);
                owner.layout.setEnabled(false);
            } else {
                ToastUtils.show(owner.adapter.activity.getApplicationContext(), response.body().getContent());
                owner.layout.setEnabled(true);
                owner.title.setText("推荐到班级");
            }
        } else {
            owner.layout.setEnabled(true);
            owner.title.setText("推荐到班级");
        }
    }
}
