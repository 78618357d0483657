/*
 * Generated ButterKnife binder for WeeklyCookBookActivity: bind finds the required list view in
 * the source and stores it in the target field, and unbind clears that field.
 */
package com.caldevik.ui.cookbook;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.caldevik.R;

public class WeeklyCookBookActivity$$ViewBinder<T extends com.caldevik.ui.cookbook.WeeklyCookBookActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
