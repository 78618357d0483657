/*
 * Decides whether the activity's rlShenHe panel is shown after its list request returns. The panel
 * becomes visible only when a flagged success parses to a non-empty list, and it then shows the
 * first item's logo as an avatar together with that item's content text. Every other outcome hides
 * the panel, including a network failure, an HTTP error, a refused request and a parse exception.
 */
package com.caldevik.ui.classzone;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.caldevik.bean.ClassesSpace;
import com.caldevik.bean.MobileMsg;
import com.caldevik.utils.ImageLoader;

import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;

class ShenHeLoadCallback implements Callback<MobileMsg>
{
	ClassZoneActivity activity;
	
	ShenHeLoadCallback(ClassZoneActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onFailure(Throwable t)
	{
		activity.rlShenHe.setVisibility(View.GONE);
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
					List<ClassesSpace> shenheList = JSON.parseArray(response.body().getContent(), ClassesSpace.class);
					// parseArray may return null, so a null result and an empty list both hide the
					// panel.
					if(shenheList != null && !shenheList.isEmpty())
					{
						activity.rlShenHe.setVisibility(View.VISIBLE);
						ImageLoader.displayAvatar(activity, shenheList.get(0).getLogo(), activity.ivHead1);
						activity.tvNeedToShenHe.setText(shenheList.get(0).getContent());
					}
					else
						activity.rlShenHe.setVisibility(View.GONE);
				}
				catch (Exception e2)
				{
					activity.rlShenHe.setVisibility(View.GONE);
					e2.printStackTrace();
				}
			}
			else
				activity.rlShenHe.setVisibility(View.GONE);
		}
		else
			activity.rlShenHe.setVisibility(View.GONE);
	}

}
