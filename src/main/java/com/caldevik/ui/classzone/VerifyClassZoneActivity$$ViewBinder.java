/*
 * Butter Knife binding for the verify screen. bind looks up the title and list views in the source
 * and assigns them to the activity's fields, and unbind sets those fields back to null.
 */
package com.caldevik.ui.classzone;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.caldevik.R;

// Generated code from Butter Knife. Do not modify!
public class VerifyClassZoneActivity$$ViewBinder<T extends com.caldevik.ui.classzone.VerifyClassZoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout and names the field in its
    // message. castView converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.tv_bar_title, "field 'tvBarTitle'");
    target.tvBarTitle = finder.castView(view, R.id.tv_bar_title, "field 'tvBarTitle'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.tvBarTitle = null;
    target.listView = null;
  }
}
