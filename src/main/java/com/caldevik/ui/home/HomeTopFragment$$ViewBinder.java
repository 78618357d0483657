/*
 * Binds HomeTopFragment's view fields to its layout and connects the weather icon and the relative
 * layout to the fragment's click method. bind finds each required view by ID, failing with the
 * given description if it is absent, then casts the view and assigns it to the field. unbind sets
 * every field to null.
 */
package com.caldevik.ui.home;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.caldevik.R;

public class HomeTopFragment$$ViewBinder<T extends com.caldevik.ui.home.HomeTopFragment> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.ivHead, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvGardName, "field 'tvGardName'");
    target.tvGardName = finder.castView(view, R.id.tvGardName, "field 'tvGardName'");
    view = finder.findRequiredView(source, R.id.tvK_name, "field 'tvKName'");
    target.tvKName = finder.castView(view, R.id.tvK_name, "field 'tvKName'");
    // Both clickable views use the same kind of listener. DebouncingOnClickListener drops a click
    // that follows another too quickly; otherwise doClick passes the view to target.click, which
    // switches on the view's ID.
    view = finder.findRequiredView(source, R.id.ivWeather, "field 'ivWeather' and method 'click'");
    target.ivWeather = finder.castView(view, R.id.ivWeather, "field 'ivWeather'");
    ((View) view)
    .setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.click(p0);
        
      }
      });
    view = finder.findRequiredView(source, R.id.relativeLayout, "field 'relativeLayout' and method 'click'");
    target.relativeLayout = finder.castView(view, R.id.relativeLayout, "field 'relativeLayout'");
    ((View) view)
    .setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.click(p0);
        
      }
      });
  }

  @Override
  public void unbind(T target) {
    target.ivHead = null;
    target.tvName = null;
    target.tvGardName = null;
    target.tvKName = null;
    target.ivWeather = null;
    target.relativeLayout = null;
  }
}
