/*
 * Loads the items awaiting verification into the verify activity's adapter in one request, without
 * paging. A flagged success replaces the adapter data and hides the overlay, then shows an
 * empty-state overlay if the list is empty. HTTP errors, refused requests and parse exceptions all
 * show that empty-state overlay, and the first two also show a toast.
 */
package com.caldevik.ui.classzone;

import com.alibaba.fastjson.JSON;
import com.caldevik.R;
import com.caldevik.bean.ClassesSpace;
import com.caldevik.bean.MobileMsg;
import com.caldevik.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;

class VerifyClassZoneCallback implements Callback<MobileMsg>
{
	VerifyClassZoneActivity activity;
	
	VerifyClassZoneCallback(VerifyClassZoneActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onFailure(Throwable t)
	{
		activity.showOverlay(activity.getString(R.string.string_connection_fail));
		ToastUtils.show(activity.getApplicationContext(), "获取数据失败，请稍后再试");
	}

	@Override
	public void onResponse(Response<MobileMsg> response)
	{
		if (response.isSuccess())
		{
			if (response.body().getFlag() == 1) 
			{
				try
				{
					List<ClassesSpace> list = JSON.parseArray(response.body().getContent(), ClassesSpace.class);
					// A null parse result becomes an empty list, so that setData and isEmpty below
					// still work.
					if(list == null)
						list = new ArrayList<>();
					activity.adapter.setData(list);
					activity.hideOverlay();
					if(list.isEmpty())
					{
						activity.showOverlay("暂无待审核的动态");
					}
				}
				catch (Exception e)
				{
					activity.showOverlay("暂无待审核的动态");
					e.printStackTrace();
				}
			}
			else
			{
				activity.showOverlay("暂无待审核的动态");
				ToastUtils.show(activity.getApplicationContext(), response.body().getContent());
			}
		}
		else
		{
			activity.showOverlay("暂无待审核的动态");
			ToastUtils.show(activity.getApplicationContext(), "获取数据失败，请稍后再试");
		}
	}

}
