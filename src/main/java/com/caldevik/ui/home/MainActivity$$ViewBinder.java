/*
 * Binds MainActivity's tab group and its two tab buttons. bind finds each required view by ID in
 * the source, casts it and stores it on the activity, and unbind sets all three fields back to
 * null.
 */
package com.caldevik.ui.home;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.caldevik.R;

public class MainActivity$$ViewBinder<T extends com.caldevik.ui.home.MainActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.rbHome, "field 'rbHome'");
    target.rbHome = finder.castView(view, R.id.rbHome, "field 'rbHome'");
    view = finder.findRequiredView(source, R.id.rbMe, "field 'rbMe'");
    target.rbMe = finder.castView(view, R.id.rbMe, "field 'rbMe'");
  }

  @Override
  public void unbind(T target) {
    target.radioGroup = null;
    target.rbHome = null;
    target.rbMe = null;
  }
}
