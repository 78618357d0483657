/*
 * Passes the clicked row's position to ContactActivity.onItemClick and ignores the view and row
 * id; the ViewBinder creates it during bind.
 */
package com.caldevik.ui.contacts;

import android.view.View;
import android.widget.AdapterView;

class ContactItemClickListener implements AdapterView.OnItemClickListener {
    final ContactActivity$$ViewBinder binder;
    final ContactActivity activity;

    ContactItemClickListener(ContactActivity$$ViewBinder binder, ContactActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        activity.onItemClick(position);
    }
}
