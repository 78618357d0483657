package com.caldevik.ui.schoolonline;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

public class SelectCameraActivity$$ViewBinder<T extends SelectCameraActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493058, "field 'gridView' and method 'itemClick'");
    target.gridView = finder.castView(view, 2131493058, "field 'gridView'");
    ((AdapterView<?>) view).setOnItemClickListener(new CameraItemClickListener(this, target));
    view = finder.findRequiredView(source, 2131493057, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, 2131493057, "field 'swipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.gridView = null;
    target.swipeRefreshLayout = null;
  }
}
