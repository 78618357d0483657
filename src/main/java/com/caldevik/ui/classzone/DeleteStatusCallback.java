/*
 * Handles the server reply to a delete request started from the confirmation dialog, reaching the
 * verify activity through the chain of confirm listener, action listener and adapter. A flagged
 * success reloads the list and posts a VerifyEvent. An HTTP error or a network failure shows a
 * fixed toast, and a refused request shows the server's content message as a toast.
 */
package com.caldevik.ui.classzone;

import com.caldevik.bean.MobileMsg;
import com.caldevik.event.VerifyEvent;
import com.caldevik.utils.EventBusHolder;
import com.caldevik.utils.ToastUtils;

import retrofit2.Callback;
import retrofit2.Response;

class DeleteStatusCallback implements Callback<MobileMsg>
{
	DeleteConfirmListener confirmListener;
	
	DeleteStatusCallback(DeleteConfirmListener confirmListener)
	{
		this.confirmListener = confirmListener;
	}

	@Override
	public void onFailure(Throwable t)
	{
		ToastUtils.show(confirmListener.actionListener.adapter.activity.getApplicationContext(), "操作失败");
	}

	@Override
	public void onResponse(Response<MobileMsg> response)
	{
		if(response.isSuccess())
		{
			if(response.body().getFlag() == 1)
			{
				confirmListener.actionListener.adapter.activity.loadClassZone();
				EventBusHolder.getBus().post(new VerifyEvent());
			}
			else
				ToastUtils.show(confirmListener.actionListener.adapter.activity.getApplicationContext(), response.body().getContent());
		}
		else
			ToastUtils.show(confirmListener.actionListener.adapter.activity.getApplicationContext(), "操作失败");
	}

}
