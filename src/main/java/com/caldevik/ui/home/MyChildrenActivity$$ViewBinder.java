package com.caldevik.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class MyChildrenActivity$$ViewBinder<T extends MyChildrenActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493045, "field 'ivHead'");
    target.ivHead = finder.castView(view, 2131493045, "field 'ivHead'");
    view = finder.findRequiredView(source, 2131493048, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, 2131493048, "field 'tvNickname'");
    view = finder.findRequiredView(source, 2131492982, "field 'tvName'");
    target.tvName = finder.castView(view, 2131492982, "field 'tvName'");
    view = finder.findRequiredView(source, 2131493051, "field 'tvTips'");
    target.tvTips = finder.castView(view, 2131493051, "field 'tvTips'");
    view = finder.findRequiredView(source, 2131492971, "field 'tv_bar_title'");
    target.tv_bar_title = finder.castView(view, 2131492971, "field 'tv_bar_title'");
    view = finder.findRequiredView(source, 2131492984, "field 'tv3'");
    target.tv3 = finder.castView(view, 2131492984, "field 'tv3'");
    view = finder.findRequiredView(source, 2131493052, "field 'llContainer'");
    target.llContainer = finder.castView(view, 2131493052, "field 'llContainer'");
    view = finder.findRequiredView(source, 2131493043, "field 'rlHead' and method 'onClick'");
    target.rlHead = finder.castView(view, 2131493043, "field 'rlHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131493046, "field 'rlName'");
    target.rlName = finder.castView(view, 2131493046, "field 'rlName'");
    view = finder.findRequiredView(source, 2131493049, "field 'rlSelectChild' and method 'onClick'");
    target.rlSelectChild = finder.castView(view, 2131493049, "field 'rlSelectChild'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivHead = null;
    target.tvNickname = null;
    target.tvName = null;
    target.tvTips = null;
    target.tv_bar_title = null;
    target.tv3 = null;
    target.llContainer = null;
    target.rlHead = null;
    target.rlName = null;
    target.rlSelectChild = null;
  }
}
