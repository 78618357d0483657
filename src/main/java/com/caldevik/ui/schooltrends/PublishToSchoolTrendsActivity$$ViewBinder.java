/*
 * Connects the publish screen's layout to its fields. bind looks up four required views by
 * resource id, casts each into the matching field of the target, and gives the send text view a
 * debounced click listener that calls target.send(). unbind sets the same four fields back to
 * null, so the target stops referencing those views.
 */
package com.caldevik.ui.schooltrends;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caldevik.R;

public class PublishToSchoolTrendsActivity$$ViewBinder<T extends com.caldevik.ui.schooltrends.PublishToSchoolTrendsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bar_title, "field 'tvBarTitle'");
    target.tvBarTitle = finder.castView(view, R.id.tv_bar_title, "field 'tvBarTitle'");
    // The description names both the field and the method, so a missing tv_sendclass view is
    // reported as breaking both bindings.
    view = finder.findRequiredView(source, R.id.tv_sendclass, "field 'tvSend' and method 'send'");
    target.tvSend = finder.castView(view, R.id.tv_sendclass, "field 'tvSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.send();
      }
    });
    view = finder.findRequiredView(source, R.id.et_edit, "field 'editText'");
    target.editText = finder.castView(view, R.id.et_edit, "field 'editText'");
    view = finder.findRequiredView(source, R.id.gv_classzone, "field 'gvClassZone'");
    target.gvClassZone = finder.castView(view, R.id.gv_classzone, "field 'gvClassZone'");
  }

  @Override public void unbind(T target) {
    target.tvBarTitle = null;
    target.tvSend = null;
    target.editText = null;
    target.gvClassZone = null;
  }
}
