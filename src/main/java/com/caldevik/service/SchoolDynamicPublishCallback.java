/*
 * Reports the result of publishing a school-dynamic post as toasts. On success it also posts a
 * SchoolTrendsEvent on the shared event bus so that listeners can react. Network failures and
 * non-success HTTP statuses both show the same generic failure toast.
 */
package com.caldevik.service;

import com.caldevik.bean.MobileMsg;
import com.caldevik.event.SchoolTrendsEvent;
import com.caldevik.utils.EventBusHolder;
import com.caldevik.utils.ToastUtils;

import retrofit2.Callback;
import retrofit2.Response;

class SchoolDynamicPublishCallback implements Callback<MobileMsg> {
    final SchoolDynamicPublishTask publishTask;

    SchoolDynamicPublishCallback(SchoolDynamicPublishTask publishTask) {
        this.publishTask = publishTask;
    }

    @Override
    public void onFailure(Throwable t) {
        ToastUtils.show(publishTask.service.getApplicationContext(), "[校园动态]发表失败");
    }

    @Override
    public void onResponse(Response<MobileMsg> response) {
        // The HTTP status only gets the body read. A flag of 1 means the post was accepted; any
        // other flag shows the server's content text as the message.
        if (response.isSuccess()) {
            if (response.body().getFlag() == 1) {
                ToastUtils.show(publishTask.service.getApplicationContext(), "[校园动态]发表成功！");
                EventBusHolder.getBus().post(new SchoolTrendsEvent());
            } else {
                ToastUtils.show(publishTask.service.getApplicationContext(),
                        response.body().getContent());
            }
        } else {
            ToastUtils.show(publishTask.service.getApplicationContext(), "[校园动态]发表失败");
        }
    }
}
