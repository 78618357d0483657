package com.caldevik.ui.classzone;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class PicViewerActivity$$ViewBinder<T extends PicViewerActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493053, "field 'vpPic'");
    target.vpPic = finder.castView(view, 2131493053, "field 'vpPic'");
  }

  @Override public void unbind(T target) {
    target.vpPic = null;
  }
}
