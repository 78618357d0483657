/*
 * Binds ChooseStudentByClassIdActivity's views from a lookup source. bind fetches each required
 * view by id, casts it into the target's field, and routes item clicks on the list to a listener
 * for the activity's itemClick. unbind clears the three fields.
 */
package com.caldevik.ui.common;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.caldevik.R;

public class ChooseStudentByClassIdActivity$$ViewBinder<T extends ChooseStudentByClassIdActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_bar_title, "field 'tvBarTitle'");
    target.tvBarTitle = finder.castView(view, R.id.tv_bar_title, "field 'tvBarTitle'");
    // The list view also gets the item-click listener on the next statement, so a tap on row p
    // reaches target.itemClick(p).
    view = finder.findRequiredView(source, R.id.listView, "field 'listView' and method 'itemClick'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    ((AdapterView<?>) view).setOnItemClickListener(new ChooseStudentByClassIdItemClickListener(this, target));
  }

  /**
   * Only the field references are cleared; nothing here removes the click listener attached in
   * bind.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvBarTitle = null;
    target.listView = null;
  }
}
