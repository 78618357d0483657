package com.caldevik.ui.cookbook;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class WeeklyCookBookActivity$$ViewBinder<T extends com.caldevik.ui.cookbook.WeeklyCookBookActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131492999, "field 'listView'");
    target.listView = finder.castView(view, 2131492999, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
