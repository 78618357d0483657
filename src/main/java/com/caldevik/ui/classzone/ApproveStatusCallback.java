/*
 * Handles the server reply to an approve request made from a row of the verify list. A flagged
 * success reloads the list through the owning activity and posts a VerifyEvent; any other outcome
 * only shows a toast.
 */
package com.caldevik.ui.classzone;

import com.caldevik.bean.MobileMsg;
import com.caldevik.event.VerifyEvent;
import com.caldevik.utils.EventBusHolder;
import com.caldevik.utils.ToastUtils;

import retrofit2.Callback;
import retrofit2.Response;

class ApproveStatusCallback implements Callback<MobileMsg>
{
	ItemActionListener actionListener;
	
	ApproveStatusCallback(ItemActionListener listener)
	{
		actionListener = listener;
	}

	@Override
	public void onFailure(Throwable t)
	{
		ToastUtils.show(actionListener.adapter.activity.getApplicationContext(), "操作失败");
	}

	@Override
	public void onResponse(Response<MobileMsg> response)
	{
		// isSuccess checks the HTTP status, and getFlag then reports whether the server accepted
		// the audit, so there are three outcomes: an HTTP error, a refused request and an accepted
		// one.
		if(response.isSuccess())
		{
			if(response.body().getFlag() == 1)
			{
				actionListener.adapter.activity.loadClassZone();
				EventBusHolder.getBus().post(new VerifyEvent());
			}
			else
				ToastUtils.show(actionListener.adapter.activity.getApplicationContext(), response.body().getContent());
		}
		else
			ToastUtils.show(actionListener.adapter.activity.getApplicationContext(), "操作失败");
	}

}
