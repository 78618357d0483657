/*
 * Wires HomeFragment's two view fields to its inflated layout. bind finds each required view by
 * resource ID in the source, casts it to the field's type and assigns it, and unbind sets both
 * fields back to null so the fragment no longer holds the views.
 */
package com.caldevik.ui.home;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.caldevik.R;

public class HomeFragment$$ViewBinder<T extends com.caldevik.ui.home.HomeFragment> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.rl_title_bar, "field 'rlTitleBar'");
    target.rlTitleBar = finder.castView(view, R.id.rl_title_bar, "field 'rlTitleBar'");
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
    target.rlTitleBar = null;
  }
}
