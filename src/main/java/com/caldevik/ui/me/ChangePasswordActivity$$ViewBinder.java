/*
 * Binds the change-password screen's seven views to ChangePasswordActivity fields: the title bar,
 * three password inputs and the submit button. Only the submit button gets a click listener, which
 * calls submit. unbind clears all seven fields.
 */
package com.caldevik.ui.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.caldevik.R;

public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // Title-bar views are bound as required, so the layout must contain iv_back, tv_bar_title
        // and rl_title_bar_o even though no listener is attached to them.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.tv_bar_title, "field 'tvBarTitle'");
        target.tvBarTitle = finder.castView(view, R.id.tv_bar_title, "field 'tvBarTitle'");
        view = finder.findRequiredView(source, R.id.rl_title_bar_o, "field 'rlTitleBarO'");
        target.rlTitleBarO = finder.castView(view, R.id.rl_title_bar_o, "field 'rlTitleBarO'");
        view = finder.findRequiredView(source, R.id.tv_old_pwd, "field 'tvOldPwd'");
        target.tvOldPwd = finder.castView(view, R.id.tv_old_pwd, "field 'tvOldPwd'");
        view = finder.findRequiredView(source, R.id.tv_new_pwd, "field 'tvNewPwd'");
        target.tvNewPwd = finder.castView(view, R.id.tv_new_pwd, "field 'tvNewPwd'");
        view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'");
        target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
        // btnSubmit is bound both as a field and as the trigger for submit.
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'submit'");
        target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
        // Debouncing drops a tap that comes right after an accepted one, so a rapid double tap
        // calls submit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulls every field that bind set.
        target.ivBack = null;
        target.tvBarTitle = null;
        target.rlTitleBarO = null;
        target.tvOldPwd = null;
        target.tvNewPwd = null;
        target.tvConfirm = null;
        target.btnSubmit = null;
    }
}
