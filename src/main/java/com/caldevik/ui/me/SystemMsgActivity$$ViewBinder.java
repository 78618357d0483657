/*
 * Binds SystemMsgActivity's list and title views and routes list item taps through
 * SystemMsgItemClickListener, which holds this binder and the activity; unbind clears both field
 * references.
 */
package com.caldevik.ui.me;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.caldevik.R;

public class SystemMsgActivity$$ViewBinder<T extends SystemMsgActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The cast to AdapterView relies on the listView id resolving to an adapter view, and the
    // listener is attached to view before that variable is reused for the title lookup.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView' and method 'onItemClick'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new SystemMsgItemClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_bar_title, "field 'tv_bar_title'");
    target.tv_bar_title = finder.castView(view, R.id.tv_bar_title, "field 'tv_bar_title'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.tv_bar_title = null;
  }
}
