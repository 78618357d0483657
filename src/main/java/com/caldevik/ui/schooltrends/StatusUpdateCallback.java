/*
 * Handles the reply to the audit request sent from the verify screen's delete prompt. It reaches
 * the activity through ConfirmStatusListener, VerifyActionListener and the adapter. If the request
 * succeeds and the flag is 1, it reloads the pending list and posts a VerifyEvent on the shared
 * bus. Other outcomes show the server's content text or a fixed failure message.
 */
package com.caldevik.ui.schooltrends;

import com.caldevik.bean.MobileMsg;
import com.caldevik.event.VerifyEvent;
import com.caldevik.utils.EventBusHolder;
import com.caldevik.utils.ToastUtils;

import retrofit2.Callback;
import retrofit2.Response;

class StatusUpdateCallback implements Callback<MobileMsg> {
    final ConfirmStatusListener owner;

    StatusUpdateCallback(ConfirmStatusListener confirmstatuslistener) {
    	owner = confirmstatuslistener;
    }

    public void onFailure(Throwable throwable)
    {
        ToastUtils.show(owner.owner.adapter.activity.getApplicationContext(), "\u64CD\u4F5C\u5931\u8D25");
    }

    public void onResponse(Response<MobileMsg> response)
    {
        if(response.isSuccess())
        {
            if(response.body().getFlag() == 1)
            {
            	owner.owner.adapter.activity.loadDynamics();
            	EventBusHolder.getBus().post(new VerifyEvent());
            } else
            {
                ToastUtils.show(owner.owner.adapter.activity.getApplicationContext(), response.body().getContent());
            }
        } else
        {
            ToastUtils.show(owner.owner.adapter.activity.getApplicationContext(), "\u64CD\u4F5C\u5931\u8D25");
        }
    }
}
