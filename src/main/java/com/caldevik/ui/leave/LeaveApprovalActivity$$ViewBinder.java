/*
 * Binds LeaveApprovalActivity's list view by id and clears it on unbind.
 */
package com.caldevik.ui.leave;

import butterknife.ButterKnife;

import com.caldevik.R;

public class LeaveApprovalActivity$$ViewBinder<T extends LeaveApprovalActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.listView = finder.castView(finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
