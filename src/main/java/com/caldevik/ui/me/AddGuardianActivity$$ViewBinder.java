/*
 * Binds the add-guardian form's ten views to AddGuardianActivity fields. It routes taps on both
 * the add button and the relation row to the single click(View) handler. unbind clears every field
 * that bind set.
 */
package com.caldevik.ui.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.caldevik.R;

public class AddGuardianActivity$$ViewBinder<T extends AddGuardianActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_relationship, "field 'tvRelationship'");
        target.tvRelationship = finder.castView(view, R.id.tv_relationship, "field 'tvRelationship'");
        // tvAdd and rlRelation share one handler, which branches on the clicked view's id. The
        // clicked view p0 must therefore be passed through unchanged.
        view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'click'");
        target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // Same pattern as tvAdd: the field is cast and the row gets a debounced listener calling
        // click.
        view = finder.findRequiredView(source, R.id.rl_relation, "field 'rlRelation' and method 'click'");
        target.rlRelation = finder.castView(view, R.id.rl_relation, "field 'rlRelation'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The two radio buttons and their group are bound separately. The form reads the selection
        // from the group but enables each button on its own.
        view = finder.findRequiredView(source, R.id.rb_male, "field 'rbMale'");
        target.rbMale = finder.castView(view, R.id.rb_male, "field 'rbMale'");
        view = finder.findRequiredView(source, R.id.rb_female, "field 'rbFemale'");
        target.rbFemale = finder.castView(view, R.id.rb_female, "field 'rbFemale'");
        view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
        target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
        // The account and password fields have no listeners. They are read only when the add
        // button is validated.
        view = finder.findRequiredView(source, R.id.et_account, "field 'etAccount'");
        target.etAccount = finder.castView(view, R.id.et_account, "field 'etAccount'");
        view = finder.findRequiredView(source, R.id.ed_pwd, "field 'edPwd'");
        target.edPwd = finder.castView(view, R.id.ed_pwd, "field 'edPwd'");
    }

    @Override
    public void unbind(T target) {
        // The fields are cleared in the same order bind set them, so nothing keeps the activity's
        // views after unbinding.
        target.etPhone = null;
        target.tvName = null;
        target.tvRelationship = null;
        target.tvAdd = null;
        target.rlRelation = null;
        target.rbMale = null;
        target.rbFemale = null;
        target.radioGroup = null;
        target.etAccount = null;
        target.edPwd = null;
    }
}
