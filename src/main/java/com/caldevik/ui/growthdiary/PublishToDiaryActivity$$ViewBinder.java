/*
 * Connects PublishToDiaryActivity's title, send button, text field and photo grid to the layout by
 * id, failing if any of them is missing. It also attaches the send button's click listener, and
 * unbind clears the same four fields.
 */
package com.caldevik.ui.growthdiary;

import android.view.View;

import butterknife.ButterKnife;

import com.caldevik.R;

public class PublishToDiaryActivity$$ViewBinder<T extends PublishToDiaryActivity> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(ButterKnife.Finder finder, T activity, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.tv_bar_title, "field 'tvBarTitle'");
        activity.tvBarTitle = finder.castView(view, R.id.tv_bar_title, "field 'tvBarTitle'");

        view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'send'");
        activity.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
        // This is the only listener attached during binding; the other three views are only
        // stored.
        view.setOnClickListener(new PublishSendClickListener(this, activity));

        view = finder.findRequiredView(source, R.id.et_text, "field 'editText'");
        activity.editText = finder.castView(view, R.id.et_text, "field 'editText'");

        view = finder.findRequiredView(source, R.id.gv_classZone, "field 'gvClassZone'");
        activity.gvClassZone = finder.castView(view, R.id.gv_classZone, "field 'gvClassZone'");
    }

    /**
     * The four fields set in bind are nulled here, so the two lists must be kept matching.
     */
    @Override public void unbind(T activity) {
        activity.tvBarTitle = null;
        activity.tvSend = null;
        activity.editText = null;
        activity.gvClassZone = null;
    }
}
