package com.caldevik.ui.carposition;

import android.view.View;

import butterknife.ButterKnife;

public class CarpositionActivity$$ViewBinder<T extends com.caldevik.ui.carposition.CarpositionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131492970, "field 'ivBack'");
    target.ivBack = finder.castView(view, 2131492970, "field 'ivBack'");
    view = finder.findRequiredView(source, 2131492971, "field 'tvBarTitle'");
    target.tvBarTitle = finder.castView(view, 2131492971, "field 'tvBarTitle'");
    view = finder.findRequiredView(source, 2131492969, "field 'rlTitleBarO'");
    target.rlTitleBarO = finder.castView(view, 2131492969, "field 'rlTitleBarO'");
    view = finder.findRequiredView(source, 2131493000, "field 'mapView'");
    target.mapView = finder.castView(view, 2131493000, "field 'mapView'");
  }

  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvBarTitle = null;
    target.rlTitleBarO = null;
    target.mapView = null;
  }
}
