/*
 * Binds the guardian list container and the add button to GuardianManageActivity fields. A tap on
 * the add button calls add through a debounced listener. unbind clears both fields.
 */
package com.caldevik.ui.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.caldevik.R;

public class GuardianManageActivity$$ViewBinder<T extends GuardianManageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_guardian_list, "field 'llGuardianList'");
        target.llGuardianList = finder.castView(view, R.id.ll_guardian_list, "field 'llGuardianList'");
        // tvAdd is both a field and the add trigger; the listener calls add with no arguments.
        view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'add'");
        target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.add();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Both bound fields are released here.
        target.llGuardianList = null;
        target.tvAdd = null;
    }
}
