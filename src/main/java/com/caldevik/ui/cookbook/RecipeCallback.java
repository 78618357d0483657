/*
 * Handles the reply to the weekly-recipe request made by WeeklyCookBookActivity. A successful
 * reply with flag 1 has its content parsed as a JSON array of WeekRecipes and handed to the
 * activity's adapter. Every other outcome shows the activity's overlay and a toast.
 */
package com.caldevik.ui.cookbook;

import com.alibaba.fastjson.JSON;
import com.caldevik.R;
import com.caldevik.bean.MobileMsg;
import com.caldevik.bean.WeekRecipes;
import com.caldevik.utils.ToastUtils;

import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;

class RecipeCallback implements Callback<MobileMsg> {
    final WeeklyCookBookActivity activity;
    RecipeCallback(WeeklyCookBookActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(Response<MobileMsg> response) {
        if (response.isSuccess()) {
            // Flag 1 is the only value treated as success; any other flag takes the error branch
            // below.
            if (response.body().getFlag() == 1) {
                try {
                    // The overlay is hidden before parsing, so an empty result or a parse
                    // exception can show it again.
                    activity.hideOverlay();
                    List<WeekRecipes> recipeList = JSON.parseArray(response.body().getContent(), WeekRecipes.class);
                    activity.recipeAdapter.setData(recipeList);
                    // The adapter receives the parsed list first, and only then does a null or
                    // empty result bring the overlay back.
                    if (recipeList == null || recipeList.isEmpty())
                        activity.showOverlay("暂无食谱");
                } catch (Exception e) {
                    activity.showOverlay("暂无食谱");
                    ToastUtils.show(activity.getApplicationContext(), "获取数据出错，请稍后再试");
                    e.printStackTrace();
                }
            } else {
                activity.showOverlay("暂无食谱");
                ToastUtils.show(activity.getApplicationContext(), "获取数据出错，请稍后再试");
            }
        } else {
            activity.showOverlay("暂无食谱");
            ToastUtils.show(activity.getApplicationContext(), "获取数据出错，请稍后再试");
        }
    }

    @Override
    public void onFailure(Throwable t) {
        // Transport failures use the no-network string resource instead of the empty-recipe text
        // shown for bad replies.
        activity.showOverlay(activity.getString(R.string.no_network));
        ToastUtils.show(activity.getApplicationContext(), "您的网络出错了，请确保您的手机已联网");
    }
}
