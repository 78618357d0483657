/*
 * Copies the activity's title-bar, back-button and map views into its fields, and clears them
 * again in unbind. bind looks up each id in source with findRequiredView, which fails with the
 * given description if the view is missing, and castView then converts the view to the field's
 * type.
 */
package com.caldevik.ui.carposition;

import android.view.View;

import butterknife.ButterKnife;

import com.caldevik.R;

public class CarpositionActivity$$ViewBinder<T extends com.caldevik.ui.carposition.CarpositionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_bar_title, "field 'tvBarTitle'");
    target.tvBarTitle = finder.castView(view, R.id.tv_bar_title, "field 'tvBarTitle'");
    view = finder.findRequiredView(source, R.id.rlTitleBarOrange, "field 'rlTitleBarO'");
    target.rlTitleBarO = finder.castView(view, R.id.rlTitleBarOrange, "field 'rlTitleBarO'");
    view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.mapView, "field 'mapView'");
  }

  /**
   * Only the four field references are dropped; nothing on the views themselves is reset.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvBarTitle = null;
    target.rlTitleBarO = null;
    target.mapView = null;
  }
}
