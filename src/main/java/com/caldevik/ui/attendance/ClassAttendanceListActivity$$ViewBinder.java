/*
 * Binds the back icon, bar title and list view of the class list screen to their fields. It also
 * routes the list's item clicks to the activity's itemClick through ItemClickListener. Unbind
 * clears all three fields.
 */
package com.caldevik.ui.attendance;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.caldevik.R;

public class ClassAttendanceListActivity$$ViewBinder<T extends ClassAttendanceListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tvBarTitle, "field 'tvBarTitle'");
    target.tvBarTitle = finder.castView(view, R.id.tvBarTitle, "field 'tvBarTitle'");
    // findRequiredView fails with this description if the layout has no listView id, so the layout
    // must contain one.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView' and method 'itemClick'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    ((AdapterView<?>) view).setOnItemClickListener(new ItemClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvBarTitle = null;
    target.listView = null;
  }
}
