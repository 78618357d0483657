/*
 * Handles the server reply to a trend-delete request started from TrendDeleteConfirmListener. A
 * body flag of 1 removes the owner's item from the adapter's data and refreshes the list. Any
 * other flag shows the server's content text, and an HTTP or network failure shows a fixed failure
 * toast.
 */
package com.caldevik.ui.schooltrends;

import com.caldevik.bean.MobileMsg;
import com.caldevik.utils.ToastUtils;

import retrofit2.Callback;
import retrofit2.Response;

class DeleteTrendCallback implements Callback<MobileMsg> {
    final TrendDeleteConfirmListener confirmListener;

    DeleteTrendCallback(TrendDeleteConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onFailure(Throwable t) {
        ToastUtils.show(confirmListener.owner.adapter.activity.getApplicationContext(), "删除失败");
    }

    @Override
    public void onResponse(Response<MobileMsg> response) {
        if (response.isSuccess()) {
            if (response.body().getFlag() == 1) {
                ToastUtils.show(confirmListener.owner.adapter.activity.getApplicationContext(), "删除成功");
                // The item is removed before notifyDataSetChanged; without the notify call the
                // list would keep drawing the deleted row.
                confirmListener.owner.adapter.data.remove(confirmListener.owner.item);
                confirmListener.owner.adapter.notifyDataSetChanged();
            } else {
                ToastUtils.show(confirmListener.owner.adapter.activity.getApplicationContext(), response.body().getContent());
            }
        } else {
            ToastUtils.show(confirmListener.owner.adapter.activity.getApplicationContext(), "删除失败");
        }
    }
}
