/*
 * ButterKnife binder for ContactActivity. bind looks up the title view and the list by id, stores
 * them in the activity's fields and routes list item clicks to a ContactItemClickListener; unbind
 * sets both fields to null.
 */
package com.caldevik.ui.contacts;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.caldevik.R;

public class ContactActivity$$ViewBinder<T extends ContactActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the layout, and the quoted description goes
    // into its error message.
    view = finder.findRequiredView(source, R.id.tv_bar_title, "field 'tvBarTitle'");
    target.tvBarTitle = finder.castView(view, R.id.tv_bar_title, "field 'tvBarTitle'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView' and method 'onItemClick'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    ((AdapterView<?>) view).setOnItemClickListener(new ContactItemClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.tvBarTitle = null;
    target.listView = null;
  }
}
