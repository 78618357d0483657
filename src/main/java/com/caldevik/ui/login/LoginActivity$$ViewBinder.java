/*
 * Connects LoginActivity's fields and handlers to the views of its layout: bind looks up each
 * required view by id, casts it to the field's type, stores it and attaches listeners that call
 * back into the activity. Clicks on tv_login and tv_tell both reach login, which branches on the
 * clicked view's id, and the idShowPwdCkb checkbox reports to autoLogin. unbind clears the same
 * eleven fields that bind sets.
 */
package com.caldevik.ui.login;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.caldevik.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every one of
    // these views must exist in the source view.
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    // rootView is kept as a plain View, so no cast is needed.
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.iv_big_pic, "field 'ivBigPic'");
    target.ivBigPic = finder.castView(view, R.id.iv_big_pic, "field 'ivBigPic'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'login'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    // Each clickable view gets its own listener instance; both route to the same login method.
    view.setOnClickListener(new LoginButtonClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_tell, "field 'tvTell' and method 'login'");
    target.tvTell = finder.castView(view, R.id.tv_tell, "field 'tvTell'");
    view.setOnClickListener(new LoginButtonClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_tell1, "field 'tvTell1'");
    target.tvTell1 = finder.castView(view, R.id.tv_tell1, "field 'tvTell1'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.idShowPwdCkb, "field 'checkBox' and method 'autoLogin'");
    target.checkBox = finder.castView(view, R.id.idShowPwdCkb, "field 'checkBox'");
    ((CompoundButton) view).setOnCheckedChangeListener(new AutoLoginCheckedListener(this, target));
  }

  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.scrollView = null;
    target.rootView = null;
    target.ivBigPic = null;
    target.viewPager = null;
    target.tvLogin = null;
    target.tvTell = null;
    target.tvTell1 = null;
    target.etPhone = null;
    target.etPwd = null;
    target.checkBox = null;
  }
}
