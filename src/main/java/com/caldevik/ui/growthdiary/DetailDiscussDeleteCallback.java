/*
 * Receives the server's answer to deleting a comment and reports it with a toast. It reaches the
 * activity, the comment layout and the row position through the dialog listener that started the
 * request.
 */
package com.caldevik.ui.growthdiary;

import com.caldevik.bean.MobileMsg;
import com.caldevik.utils.ToastUtils;

import retrofit2.Callback;
import retrofit2.Response;

/****************************************
 * 删除评论回调
 */
class DetailDiscussDeleteCallback implements Callback<MobileMsg>{

    final DetailDiscussDeleteDialogListener holder;

    DetailDiscussDeleteCallback(DetailDiscussDeleteDialogListener holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(Throwable t) {
        ToastUtils.show(holder.owner.activity.getApplicationContext(), "删除失败");
    }

    @Override
    public void onResponse(Response<MobileMsg> r) {
        if(r.isSuccess()){
            // Flag 1 means the server accepted the delete, so the row at holder.position is
            // removed from the layout; any other flag shows the server's own message.
            if(r.body().getFlag() == 1){
                ToastUtils.show(holder.owner.activity.getApplicationContext(), "删除成功");
                holder.layout.removeViewAt(holder.position);
            }else{
                ToastUtils.show(holder.owner.activity.getApplicationContext(), r.body().getContent());
            }
        }else{
            ToastUtils.show(holder.owner.activity.getApplicationContext(), "删除失败");
        }
    }

}
