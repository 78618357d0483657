/*
 * Result of submitting a post to the school feed. On flag 1 it sets the post's recommend flag to
 * "0" and keeps the row disabled; bindView maps that flag to statusTexts[0], so the state survives
 * a rebind. Other outcomes re-enable the row and restore the prompt. Server rejections also toast
 * the message.
 */
package com.caldevik.ui.classzone;

import com.caldevik.bean.MobileMsg;
import com.caldevik.utils.ToastUtils;

import retrofit2.Callback;
import retrofit2.Response;

class SpaceRecommendCallback implements Callback<MobileMsg> {
    final SpaceActionClickListener parent;

    SpaceRecommendCallback(SpaceActionClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(Throwable t) {
        ToastUtils.show(parent.adapter.activity.getApplicationContext(), "网络问题，请稍后再试");
        parent.layout.setEnabled(true);
        parent.promptView.setText("推荐到学校");
    }

    @Override
    public void onResponse(Response<MobileMsg> response) {
        if (response.isSuccess()) {
            MobileMsg mobileMsg = response.body();
            if (mobileMsg.getFlag() == 1) {
                parent.space.setIsRecommend("0");//设置正在审核状态
                ToastUtils.show(parent.adapter.activity.getApplicationContext(), "恭喜，提交成功，请等待审核");
                // This label matches what bindView shows for flag "0".
                parent.promptView.setText(parent.adapter.statusTexts[0]);
                parent.layout.setEnabled(false);
            } else {
                ToastUtils.show(parent.adapter.activity.getApplicationContext(), mobileMsg.getContent());
                parent.layout.setEnabled(true);
                parent.promptView.setText("推荐到学校");
            }
        } else {
            parent.layout.setEnabled(true);
            parent.promptView.setText("推荐到学校");
        }
    }
}
