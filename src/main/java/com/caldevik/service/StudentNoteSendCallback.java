/*
 * Reports the outcome of sending a student note. An HTTP success with flag 1 shows a success toast
 * and posts StudentNoteSendEvent on the bus, and any other flag shows the server's content as the
 * toast. HTTP errors and network failures show a fixed failure toast. Retrofit delivers these
 * callbacks on the Android main thread.
 */
package com.caldevik.service;

import com.caldevik.bean.MobileMsg;
import com.caldevik.event.StudentNoteSendEvent;
import com.caldevik.utils.EventBusHolder;
import com.caldevik.utils.ToastUtils;

import retrofit2.Callback;
import retrofit2.Response;

class StudentNoteSendCallback implements Callback<MobileMsg> {
    private final StudentNoteSender sender;

    StudentNoteSendCallback(StudentNoteSender sender) {
        this.sender = sender;
    }

    @Override
    public void onFailure(Throwable t) {
        ToastUtils.show(sender.service.getApplicationContext(), "[成长日记]发表失败");
    }

    @Override
    public void onResponse(Response<MobileMsg> response) {
        if (response.isSuccess()) {
            if (response.body().getFlag() == 1) {
                ToastUtils.show(sender.service.getApplicationContext(), "[成长日记]发表成功！");
                EventBusHolder.getBus().post(new StudentNoteSendEvent());
            } else {
                ToastUtils.show(sender.service.getApplicationContext(), response.body().getContent());
            }
        } else {
            ToastUtils.show(sender.service.getApplicationContext(), "[成长日记]发表失败");
        }
    }
}
