/*
 * Handles the result of posting a comment. On success with flag 1 it hides the comment bar, clears
 * the input and hides the keyboard. It then appends a local SchoolDynamicDiscuss to the dynamic at
 * the activity's commentPosition. Finally it refreshes the list and posts a SchoolTrendsEvent;
 * other outcomes show a toast.
 */
package com.caldevik.ui.schooltrends;

import android.view.View;

import com.litesuits.common.utils.InputMethodUtils;
import com.caldevik.bean.MobileMsg;
import com.caldevik.bean.SchoolDynamicDiscuss;
import com.caldevik.event.SchoolTrendsEvent;
import com.caldevik.utils.EventBusHolder;
import com.caldevik.utils.ToastUtils;

import retrofit2.Callback;
import retrofit2.Response;

class SendDiscussCallback implements Callback<MobileMsg> {

  final SchoolTrendsActivity activity;
  final SchoolDynamicDiscuss discuss;

  SendDiscussCallback(SchoolTrendsActivity activity, SchoolDynamicDiscuss discuss) {
    this.activity = activity;
    this.discuss = discuss;
  }

  @Override public void onFailure(Throwable t) {
    ToastUtils.show(activity.getApplicationContext(), "发表失败！");
    // The send button is re-enabled on failure too, so the user can retry.
    activity.tvSendComment.setEnabled(true);
  }

  @Override public void onResponse(Response<MobileMsg> response) {
    if (response.isSuccess()) {
      if (response.body().getFlag() == 1) {
        ToastUtils.show(activity.getApplicationContext(), "发表成功！");
        activity.rlComment.setVisibility(View.GONE);
        activity.etComment.setText("");
        InputMethodUtils.hideSoftInput(activity);
        // Builds the reply locally instead of reloading the list; it carries only the display name
        // and the sent content.
        SchoolDynamicDiscuss d = new SchoolDynamicDiscuss();
        d.setDiscussUserName(activity.userDisplayName);
        d.setContent(this.discuss.getContent());
        // commentPosition must still index the commented dynamic when the response arrives.
        activity.dynamics.get(activity.commentPosition)
            .getSchoolDynamicDiscussList().add(d);
        activity.adapter.notifyDataSetChanged();
        EventBusHolder.getBus().post(new SchoolTrendsEvent());
      } else {
        ToastUtils.show(activity.getApplicationContext(), response.body().getContent());
      }
    } else {
      ToastUtils.show(activity.getApplicationContext(), "发表失败！");
    }
    // Re-enabled after every response outcome.
    activity.tvSendComment.setEnabled(true);
  }
}
