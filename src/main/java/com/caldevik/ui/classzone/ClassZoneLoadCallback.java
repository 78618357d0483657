/*
 * Applies one page of class-space items fetched for the activity's list. The first page replaces
 * the adapter data and later pages append to it, and the page size decides whether pull-to-load
 * stays on. Every branch ends in refreshList, so the list's pull state is settled whatever the
 * outcome. On errors, an overlay appears only when the activity's page is not 1.
 */
package com.caldevik.ui.classzone;

import com.alibaba.fastjson.JSON;
import com.caldevik.R;
import com.caldevik.bean.ClassesSpace;
import com.caldevik.bean.MobileMsg;
import com.caldevik.utils.ToastUtils;

import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;

class ClassZoneLoadCallback implements Callback<MobileMsg>
{
	ClassZoneActivity activity;
	/**
	 * Page number this request was made for; 1 means the data is replaced rather than appended.
	 */
	int position;
	
	ClassZoneLoadCallback(ClassZoneActivity activity, int position)
	{
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onFailure(Throwable t)
	{
		activity.refreshList();
		if (activity.page != 1) 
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
					activity.hideOverlay();
					List<ClassesSpace> list = JSON.parseArray(response.body().getContent(), ClassesSpace.class);
					if(position == 1)
					{
						activity.adapter.setData(list);
						// A page shorter than 15 items is taken as the last one: 10 items turns
						// load-more off, while 15 leaves it on.
						if(list.size() < 15)
							activity.listView.setPullLoadEnable(false);
						else
							activity.listView.setPullLoadEnable(true);
					}
					else
					{
						activity.adapter.addData(list);
						// Later pages can only turn load-more off, never back on.
						if(list.size() < 15)
							activity.listView.setPullLoadEnable(false);
					}
					// Tests activity.spaceList rather than the page just parsed when choosing
					// between hiding the overlay and showing the empty message.
					if(activity.spaceList.size() != 0)
					{
						activity.hideOverlay();
					}
					else
					{
						activity.showOverlay("暂无班级动态");
					}
					activity.refreshList();
				}
				catch (Exception e)
				{
					activity.refreshList();
					e.printStackTrace();
					if (activity.page != 1) 
						activity.showOverlay("服务器出错");
				}
			}
			else
			{
				activity.refreshList();
				ToastUtils.show(activity.getApplicationContext(), response.body().getContent());
				if (activity.page != 1) 
					activity.showOverlay("暂无班级动态");
			}
		}
		else
		{
			activity.refreshList();
			if (activity.page != 1) 
				activity.showOverlay("暂无班级动态");
			ToastUtils.show(activity.getApplicationContext(), "获取数据失败，请稍后再试");
		}
	}

}
