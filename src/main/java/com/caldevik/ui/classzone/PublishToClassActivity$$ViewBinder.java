package com.caldevik.ui.classzone;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class PublishToClassActivity$$ViewBinder<T extends PublishToClassActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131492971, "field 'tvBarTitle'");
    target.tvBarTitle = finder.castView(view, 2131492971, "field 'tvBarTitle'");
    view = finder.findRequiredView(source, 2131493054, "field 'tvSend' and method 'send'");
    target.tvSend = finder.castView(view, 2131493054, "field 'tvSend'");
    view.setOnClickListener(new PublishClickListener(this, target));
    view = finder.findRequiredView(source, 2131493055, "field 'editText'");
    target.editText = finder.castView(view, 2131493055, "field 'editText'");
    view = finder.findRequiredView(source, 2131493056, "field 'gvClassZone'");
    target.gvClassZone = finder.castView(view, 2131493056, "field 'gvClassZone'");
  }

  @Override public void unbind(T target) {
    target.tvBarTitle = null;
    target.tvSend = null;
    target.editText = null;
    target.gvClassZone = null;
  }
}
