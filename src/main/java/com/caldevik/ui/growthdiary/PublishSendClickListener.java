/*
 * Send-button handler for the publish screen. Butter Knife's DebouncingOnClickListener ignores
 * further clicks until the current one is handled, and each accepted click calls the activity's
 * send().
 */
package com.caldevik.ui.growthdiary;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PublishSendClickListener extends DebouncingOnClickListener {
    final PublishToDiaryActivity$$ViewBinder binder;
    final PublishToDiaryActivity activity;

    PublishSendClickListener(PublishToDiaryActivity$$ViewBinder binder, PublishToDiaryActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.send();
    }
}
