/*
 * Reports the result of publishing a class-space post as toasts. On success it also posts a
 * ClassSpaceSendEvent on the shared event bus so that listeners can react. Transport errors and
 * non-success HTTP statuses both show the same generic failure toast.
 */
package com.caldevik.service;

import com.caldevik.bean.MobileMsg;
import com.caldevik.event.ClassSpaceSendEvent;
import com.caldevik.utils.EventBusHolder;
import com.caldevik.utils.ToastUtils;

import retrofit2.Callback;
import retrofit2.Response;

class ClassSpacePublishCallback implements Callback<MobileMsg> {
    final ClassSpacePublishTask publishTask;

    ClassSpacePublishCallback(ClassSpacePublishTask publishTask) {
        this.publishTask = publishTask;
    }

    @Override
    public void onFailure(Throwable t) {
        ToastUtils.show(publishTask.service.getApplicationContext(), "[班级动态]发表失败");
    }

    @Override
    public void onResponse(Response<MobileMsg> response) {
        // isSuccess only reflects the HTTP status. The body's flag decides the outcome: 1 means
        // published, and any other value shows the server's own content text.
        if (response.isSuccess()) {
            if (response.body().getFlag() == 1) {
                ToastUtils.show(publishTask.service.getApplicationContext(), "[班级动态]发表成功！");
                EventBusHolder.getBus().post(new ClassSpaceSendEvent());
            } else {
                ToastUtils.show(publishTask.service.getApplicationContext(),
                        response.body().getContent());
            }
        } else {
            ToastUtils.show(publishTask.service.getApplicationContext(), "[班级动态]发表失败");
        }
    }
}
