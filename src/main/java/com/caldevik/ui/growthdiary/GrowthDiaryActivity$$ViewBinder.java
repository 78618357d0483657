package com.caldevik.ui.growthdiary;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class GrowthDiaryActivity$$ViewBinder<T extends com.caldevik.ui.growthdiary.GrowthDiaryActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131492999, "field 'listView'");
    target.listView = finder.castView(view, 2131492999, "field 'listView'");
    view = finder.findRequiredView(source, 2131493008, "field 'rlTitleBarWhite'");
    target.rlTitleBarWhite = finder.castView(view, 2131493008, "field 'rlTitleBarWhite'");
    view = finder.findRequiredView(source, 2131492969, "field 'rlTitleBarOrange'");
    target.rlTitleBarOrange = finder.castView(view, 2131492969, "field 'rlTitleBarOrange'");
    view = finder.findRequiredView(source, 2131493009, "field 'ivBack1'");
    target.ivBack1 = finder.castView(view, 2131493009, "field 'ivBack1'");
    view = finder.findRequiredView(source, 2131493011, "field 'ivPlus' and method 'clickPlus'");
    target.ivPlus = finder.castView(view, 2131493011, "field 'ivPlus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickPlus();
      }
    });
    view = finder.findRequiredView(source, 2131492970, "field 'ivBack'");
    target.ivBack = finder.castView(view, 2131492970, "field 'ivBack'");
    view = finder.findRequiredView(source, 2131492971, "field 'tvBarTitle'");
    target.tvBarTitle = finder.castView(view, 2131492971, "field 'tvBarTitle'");
    view = finder.findRequiredView(source, 2131493014, "field 'tvNeedVerify'");
    target.tvNeedVerify = finder.castView(view, 2131493014, "field 'tvNeedVerify'");
    view = finder.findRequiredView(source, 2131493012, "field 'rlNewMsg'");
    target.rlNewMsg = finder.castView(view, 2131493012, "field 'rlNewMsg'");
    view = finder.findRequiredView(source, 2131493006, "field 'etComment'");
    target.etComment = finder.castView(view, 2131493006, "field 'etComment'");
    view = finder.findRequiredView(source, 2131493005, "field 'rlComment'");
    target.rlComment = finder.castView(view, 2131493005, "field 'rlComment'");
    view = finder.findRequiredView(source, 2131493007, "field 'tvSendComment' and method 'sendComment'");
    target.tvSendComment = finder.castView(view, 2131493007, "field 'tvSendComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.sendComment();
      }
    });
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.rlTitleBarWhite = null;
    target.rlTitleBarOrange = null;
    target.ivBack1 = null;
    target.ivPlus = null;
    target.ivBack = null;
    target.tvBarTitle = null;
    target.tvNeedVerify = null;
    target.rlNewMsg = null;
    target.etComment = null;
    target.rlComment = null;
    target.tvSendComment = null;
  }
}
