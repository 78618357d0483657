/*
 * Applies one page of school dynamics fetched from the server to SchoolTrendsActivity. A flag-1
 * body is parsed as a SchoolDynamic JSON array. Page 1 replaces the adapter data and later pages
 * append to it. Pull-to-load is enabled only while a page has 15 or more items. Each path stops
 * the list's loading state, and the failure paths show a toast or an overlay.
 */
package com.caldevik.ui.schooltrends;

import com.alibaba.fastjson.JSON;
import com.caldevik.R;
import com.caldevik.bean.MobileMsg;
import com.caldevik.bean.SchoolDynamic;
import com.caldevik.utils.ToastUtils;

import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;

class DynamicListCallback implements Callback<MobileMsg> {

  final SchoolTrendsActivity activity;
  /**
   * Page this request asked for, as opposed to the activity's own pageIndex, which is read on the
   * failure paths.
   */
  final int pageIndex;

  DynamicListCallback(SchoolTrendsActivity activity, int pageIndex) {
    this.activity = activity;
    this.pageIndex = pageIndex;
  }

  @Override public void onFailure(Throwable t) {
    activity.stopListLoading();
    // The failure overlay is shown only when the activity's current page is not 1.
    if (activity.pageIndex != 1) {
      activity.showOverlay(activity.getString(R.string.text_load_school_dynamic_fail));
    }
    ToastUtils.show(activity.getApplicationContext(), "获取数据失败，请稍后再试");
  }

  @Override public void onResponse(Response<MobileMsg> response) {
    if (response.isSuccess()) {
      if (response.body().getFlag() == 1) {
        activity.hideOverlay();
        try {
          List<SchoolDynamic> dynamics =
              JSON.parseArray(response.body().getContent(), SchoolDynamic.class);
          if (pageIndex == 1) {
            activity.pageIndex = 1;
            activity.adapter.setData(dynamics);
            // A page shorter than 15 items is taken as the last one: 12 results disables
            // pull-to-load, while 15 enables it.
            if (dynamics.size() < 15) {
              activity.listView.setPullLoadEnable(false);
            } else {
              activity.listView.setPullLoadEnable(true);
            }
          } else {
            // Later pages can only disable pull-to-load; only a first page can turn it back on.
            activity.adapter.addData(dynamics);
            if (dynamics.size() < 15) {
              activity.listView.setPullLoadEnable(false);
            }
          }
          // Tests the activity's dynamics list, not the parsed page, to decide on the empty
          // overlay.
          if (activity.dynamics == null || activity.dynamics.isEmpty()) {
            activity.showOverlay("暂无校园动态");
          }
          activity.stopListLoading();
        } catch (Exception e) {
          if (activity.pageIndex != 1) {
            activity.showOverlay("暂无校园动态");
          }
          e.printStackTrace();
          activity.stopListLoading();
        }
      } else {
        activity.stopListLoading();
        if (activity.pageIndex != 1) {
          activity.showOverlay("暂无校园动态");
        }
        ToastUtils.show(activity.getApplicationContext(), response.body().getContent());
      }
    } else {
      activity.stopListLoading();
      if (activity.pageIndex != 1) {
        activity.showOverlay("暂无校园动态");
      }
      ToastUtils.show(activity.getApplicationContext(), "获取数据失败，请稍后再试");
    }
  }
}
