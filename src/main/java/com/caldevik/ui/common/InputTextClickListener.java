/*
 * Debounced click listener that calls the activity's submit. ButterKnife's
 * DebouncingOnClickListener ignores clicks until it re-enables itself after the current one, so a
 * quick double tap submits once.
 */
package com.caldevik.ui.common;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Click on InputTextActivity's submit button. */
class InputTextClickListener extends DebouncingOnClickListener {
    final InputTextActivity$$ViewBinder binder;

    final InputTextActivity activity;

    InputTextClickListener(InputTextActivity$$ViewBinder binder, InputTextActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.submit();
    }
}
