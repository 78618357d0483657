package com.caldevik.ui.leave;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

public class ClassLeaveListActivity$$ViewBinder<T extends ClassLeaveListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.ivBack = finder.castView(finder.findRequiredView(source, 2131492970, "field 'ivBack'"), 2131492970, "field 'ivBack'");
    target.tvBarTitle = finder.castView(finder.findRequiredView(source, 2131492971, "field 'tvBarTitle'"), 2131492971, "field 'tvBarTitle'");
    view = finder.findRequiredView(source, 2131492999, "field 'listView' and method 'itemClick'");
    target.listView = finder.castView(view, 2131492999, "field 'listView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new ClassItemClickListener(this, target)
    );
  }

  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvBarTitle = null;
    target.listView = null;
  }
}
