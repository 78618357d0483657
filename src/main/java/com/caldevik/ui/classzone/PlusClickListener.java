/*
 * Butter Knife click binding for the class zone screen that forwards a debounced tap to the
 * activity's clickPlus.
 */
package com.caldevik.ui.classzone;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlusClickListener extends DebouncingOnClickListener {
    final ClassZoneActivity$$ViewBinder binder;
    final ClassZoneActivity activity;

    PlusClickListener(ClassZoneActivity$$ViewBinder binder, ClassZoneActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(
            View view
    ) {
        // doClick is only reached when the debouncing base class lets the tap through, so quick
        // double taps do not call clickPlus twice.
        activity.clickPlus();
    }
}
