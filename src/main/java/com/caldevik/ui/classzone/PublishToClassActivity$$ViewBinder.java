/*
 * Connects the publish screen's title, send button, text box and photo grid to
 * PublishToClassActivity. Each view is required, so a missing id or a wrong type throws with the
 * quoted field name. The send button also gets a listener built from this binder and the target,
 * attached before view is reused for the next lookup. unbind nulls all four fields but leaves the
 * listener in place.
 */
package com.caldevik.ui.classzone;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.caldevik.R;

public class PublishToClassActivity$$ViewBinder<T extends PublishToClassActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bar_title, "field 'tvBarTitle'");
    target.tvBarTitle = finder.castView(view, R.id.tv_bar_title, "field 'tvBarTitle'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'send'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
    view.setOnClickListener(new PublishClickListener(this, target));
    view = finder.findRequiredView(source, R.id.editText, "field 'editText'");
    target.editText = finder.castView(view, R.id.editText, "field 'editText'");
    view = finder.findRequiredView(source, R.id.gv_class_zone, "field 'gvClassZone'");
    target.gvClassZone = finder.castView(view, R.id.gv_class_zone, "field 'gvClassZone'");
  }

  @Override public void unbind(T target) {
    target.tvBarTitle = null;
    target.tvSend = null;
    target.editText = null;
    target.gvClassZone = null;
  }
}
