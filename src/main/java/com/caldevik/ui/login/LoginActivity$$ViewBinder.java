package com.caldevik.ui.login;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493031, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, 2131493031, "field 'tabLayout'");
    view = finder.findRequiredView(source, 2131493029, "field 'scrollView'");
    target.scrollView = finder.castView(view, 2131493029, "field 'scrollView'");
    view = finder.findRequiredView(source, 2131493028, "field 'rootView'");
    target.rootView = view;
    view = finder.findRequiredView(source, 2131493030, "field 'ivBigPic'");
    target.ivBigPic = finder.castView(view, 2131493030, "field 'ivBigPic'");
    view = finder.findRequiredView(source, 2131493032, "field 'viewPager'");
    target.viewPager = finder.castView(view, 2131493032, "field 'viewPager'");
    view = finder.findRequiredView(source, 2131493036, "field 'tvLogin' and method 'login'");
    target.tvLogin = finder.castView(view, 2131493036, "field 'tvLogin'");
    view.setOnClickListener(new LoginButtonClickListener(this, target));
    view = finder.findRequiredView(source, 2131492975, "field 'tvTell' and method 'login'");
    target.tvTell = finder.castView(view, 2131492975, "field 'tvTell'");
    view.setOnClickListener(new CallClickListener(this, target));
    view = finder.findRequiredView(source, 2131493037, "field 'tvTell1'");
    target.tvTell1 = finder.castView(view, 2131493037, "field 'tvTell1'");
    view = finder.findRequiredView(source, 2131492980, "field 'etPhone'");
    target.etPhone = finder.castView(view, 2131492980, "field 'etPhone'");
    view = finder.findRequiredView(source, 2131493034, "field 'etPwd'");
    target.etPwd = finder.castView(view, 2131493034, "field 'etPwd'");
    view = finder.findRequiredView(source, 2131493035, "field 'checkBox' and method 'autoLogin'");
    target.checkBox = finder.castView(view, 2131493035, "field 'checkBox'");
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
