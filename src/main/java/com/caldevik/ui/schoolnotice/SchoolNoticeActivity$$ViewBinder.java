/*
 * Connects the layout's list_view to the activity: bind looks it up, stores it in listView and
 * routes item clicks to onItemClick through a listener, and unbind clears the field.
 * findRequiredView fails if the layout has no list_view.
 */
package com.caldevik.ui.schoolnotice;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.caldevik.R;

public class SchoolNoticeActivity$$ViewBinder<T extends SchoolNoticeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView' and method 'onItemClick'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new SchoolNoticeItemClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
