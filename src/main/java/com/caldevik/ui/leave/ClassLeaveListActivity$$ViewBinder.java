/*
 * Binds the back icon, title and list views to ClassLeaveListActivity's fields. It attaches a
 * ClassItemClickListener so that row taps reach the activity's itemClick, and unbind clears the
 * fields.
 */
package com.caldevik.ui.leave;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.caldevik.R;

public class ClassLeaveListActivity$$ViewBinder<T extends ClassLeaveListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.ivBack = finder.castView(finder.findRequiredView(source, R.id.ivBack, "field 'ivBack'"), R.id.ivBack, "field 'ivBack'");
    target.tvBarTitle = finder.castView(finder.findRequiredView(source, R.id.tv_bar_title, "field 'tvBarTitle'"), R.id.tv_bar_title, "field 'tvBarTitle'");
    // This list view is both stored as a field and given the item-click listener, which is why it
    // is kept in a local before the cast.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView' and method 'itemClick'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new ClassItemClickListener(this, target)
    );
  }

  /**
   * Nulling the fields drops the activity's references to its views.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvBarTitle = null;
    target.listView = null;
  }
}
