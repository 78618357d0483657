/*
 * Debounced click listener that calls the activity's submit. ButterKnife's
 * DebouncingOnClickListener ignores clicks until it re-enables itself after the current one, so a
 * quick double tap submits once.
 */
package com.caldevik.ui.common;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Click on InputPhoneActivity's submit button. */
class InputPhoneClickListener extends DebouncingOnClickListener {
    final InputPhoneActivity$$ViewBinder binder;

    final InputPhoneActivity activity;

    InputPhoneClickListener(InputPhoneActivity$$ViewBinder binder, InputPhoneActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.submit();
    }
}
