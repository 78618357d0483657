/*
 * Forwards a click to GrowthDiaryActivity.clickPlus; the debouncing base class ignores repeated
 * taps that arrive in quick succession.
 */
package com.caldevik.ui.growthdiary;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlusClickListener extends DebouncingOnClickListener {

    final GrowthDiaryActivity$$ViewBinder binder;
    final GrowthDiaryActivity activity;

    PlusClickListener(GrowthDiaryActivity$$ViewBinder binder, GrowthDiaryActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickPlus();
    }
}
