/*
 * Binds the about screen's four views to AboutActivity fields and routes taps on the phone-number
 * text to its call method; unbind clears the same four fields.
 */
package com.caldevik.ui.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.caldevik.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an exception if the id is absent from the inflated layout,
        // so layout ids and field names must stay in step.
        view = finder.findRequiredView(source, R.id.iv_top, "field 'ivTop'");
        target.ivTop = finder.castView(view, R.id.iv_top, "field 'ivTop'");
        view = finder.findRequiredView(source, R.id.tv_tell, "field 'tvTell' and method 'call'");
        target.tvTell = finder.castView(view, R.id.tv_tell, "field 'tvTell'");
        // The debouncing listener drops taps that arrive right after an accepted one, so a quick
        // double tap opens the dialer once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.call();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
        target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
        view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
        target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    }

    @Override
    public void unbind(T target) {
        // Each field set in bind is nulled here, so the binder keeps no view references after
        // unbinding.
        target.ivTop = null;
        target.tvTell = null;
        target.tvCompany = null;
        target.tvVersion = null;
    }
}
