/*
 * Decides whether the rlShenHe banner on the trends screen is shown. Only a successful flag-1
 * response whose content parses to a non-empty SchoolDynamic array shows it. Failures, other
 * flags, parse errors and empty lists all hide it.
 */
package com.caldevik.ui.schooltrends;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.caldevik.bean.MobileMsg;
import com.caldevik.bean.SchoolDynamic;
import com.caldevik.utils.ImageLoader;

import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;

class ShenHeStatusCallback implements Callback<MobileMsg> {

  final SchoolTrendsActivity activity;

  ShenHeStatusCallback(SchoolTrendsActivity activity) {
    this.activity = activity;
  }

  @Override public void onFailure(Throwable t) {
    activity.rlShenHe.setVisibility(View.GONE);
  }

  @Override public void onResponse(Response<MobileMsg> response) {
    if (response.isSuccess()) {
      if (response.body().getFlag() == 1) {
        try {
          List<SchoolDynamic> news =
              JSON.parseArray(response.body().getContent(), SchoolDynamic.class);
          if (news == null || news.isEmpty()) {
            activity.rlShenHe.setVisibility(View.GONE);
          } else {
            activity.rlShenHe.setVisibility(View.VISIBLE);
            // Only the first item is displayed: its logo goes to ivHead1 and its content to
            // tvNeedToShenHe.
            ImageLoader.displayAvatar(activity, news.get(0).getLogo(), activity.ivHead1);
            activity.tvNeedToShenHe.setText(news.get(0).getContent());
          }
        } catch (Exception e) {
          activity.rlShenHe.setVisibility(View.GONE);
          e.printStackTrace();
        }
      } else {
        activity.rlShenHe.setVisibility(View.GONE);
      }
    } else {
      activity.rlShenHe.setVisibility(View.GONE);
    }
  }
}
