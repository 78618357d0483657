/*
 * List adapter for contacts that writes each Contact's name and mobile number into the row's two
 * text views.
 */
package com.caldevik.ui.contacts;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.caldevik.R;
import com.caldevik.adapter.BaseListAdapter;
import com.caldevik.adapter.ViewHolder;
import com.caldevik.bean.Contact;

import java.util.List;

class ContactAdapter extends BaseListAdapter<Contact> {
    final ContactActivity activity;

    public ContactAdapter(ContactActivity activity, Context context, int layoutId, List<Contact> list) {
        super(context, layoutId, list);
        this.activity = activity;
    }

    @Override
    public View bindView(final int position, View convertView, ViewHolder holder) {
        // The Contact is read from the inherited data list by position; its type, avatar and
        // student name are not shown.
        Contact c = data.get(position);
        ((TextView) holder.findView(R.id.tv_name)).setText(c.getName());
        ((TextView) holder.findView(R.id.tv_mobile)).setText(c.getMobile());
        // The view passed in is returned as-is once its children are filled.
        return convertView;
    }
}
