package com.caldevik.ui.schooltrends;

import com.caldevik.bean.MobileMsg;
import com.caldevik.utils.ToastUtils;

import retrofit2.Callback;
import retrofit2.Response;

class DeleteTrendCallback implements Callback<MobileMsg> {
    final TrendDeleteConfirmListener holder;

    DeleteTrendCallback(TrendDeleteConfirmListener holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(Throwable t) {
        ToastUtils.show(holder.owner.adapter.activity.getApplicationContext(), "删除失败");
    }

    @Override
    public void onResponse(Response<MobileMsg> response) {
        if (response.isSuccess()) {
            if (response.body().getFlag() == 1) {
                ToastUtils.show(holder.owner.adapter.activity.getApplicationContext(), "删除成功");
                holder.owner.adapter.data.remove(holder.owner.item);
                holder.owner.adapter.notifyDataSetChanged();
            } else {
                ToastUtils.show(holder.owner.adapter.activity.getApplicationContext(), response.body().getContent());
            }
        } else {
            ToastUtils.show(holder.owner.adapter.activity.getApplicationContext(), "删除失败");
        }
    }
}
