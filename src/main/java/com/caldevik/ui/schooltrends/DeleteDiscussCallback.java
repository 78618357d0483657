/*
 * Handles the server answer to a reply deletion. A network failure or an unsuccessful HTTP
 * response shows a failure toast. A body flag of 1 shows success, removes the reply view from its
 * container and posts a SchoolTrendsEvent on the shared bus. Any other flag shows the server's
 * content text as a toast.
 */
package com.caldevik.ui.schooltrends;

import com.caldevik.bean.MobileMsg;
import com.caldevik.event.SchoolTrendsEvent;
import com.caldevik.utils.EventBusHolder;
import com.caldevik.utils.ToastUtils;

import retrofit2.Callback;
import retrofit2.Response;

class DeleteDiscussCallback implements Callback<MobileMsg> {

  final DeleteConfirmListener confirmListener;

  DeleteDiscussCallback(DeleteConfirmListener confirmListener) {
    this.confirmListener = confirmListener;
  }

  @Override public void onFailure(Throwable t) {
    ToastUtils.show(confirmListener.replyListener.adapter.activity.getApplicationContext(), "删除失败");
  }

  @Override public void onResponse(Response<MobileMsg> response) {
    if (response.isSuccess()) {
      if (response.body().getFlag() == 1) {
        ToastUtils.show(confirmListener.replyListener.adapter.activity.getApplicationContext(), "删除成功");
        // Removal uses the index captured when the reply was tapped, so the container must not
        // have changed since then.
        confirmListener.layout.removeViewAt(confirmListener.position);
        EventBusHolder.getBus().post(new SchoolTrendsEvent());
      } else {
        ToastUtils.show(confirmListener.replyListener.adapter.activity.getApplicationContext(),
            response.body().getContent());
      }
    } else {
      ToastUtils.show(confirmListener.replyListener.adapter.activity.getApplicationContext(), "删除失败");
    }
  }
}
