/*
 * Binds InputTextActivity's title, input field and submit button from a lookup source. The
 * button's clicks are routed to a listener for the activity's submit, and unbind clears the three
 * fields again.
 */
package com.caldevik.ui.common;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.caldevik.R;

public class InputTextActivity$$ViewBinder<T extends InputTextActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bar_title, "field 'tvBarTitle'");
    target.tvBarTitle = finder.castView(view, R.id.tv_bar_title, "field 'tvBarTitle'");
    view = finder.findRequiredView(source, R.id.et_input, "field 'etInput'");
    target.etInput = finder.castView(view, R.id.et_input, "field 'etInput'");
    // The same button view receives the click listener on the next statement, so a tap on it leads
    // to target.submit().
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'submit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(new InputTextClickListener(this, target));
  }

  /**
   * Only the field references are cleared; the button keeps its click listener.
   */
  @Override public void unbind(T target) {
    target.tvBarTitle = null;
    target.etInput = null;
    target.btnSubmit = null;
  }
}
