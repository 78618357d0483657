/*
 * Wires MeFragment's layout to its fields. bind looks up each required view by id in source and
 * casts it into the matching field of target. Each of the ten clickable rows gets its own
 * MeFragmentViewClickListener, and every one of them forwards to MeFragment.onClick. unbind clears
 * all sixteen field references so the fragment no longer holds the old view tree. MeFragment calls
 * ButterKnife.bind in onCreateView and unbind in onDestroyView.
 */
package com.caldevik.ui.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.caldevik.R;

public class MeFragment$$ViewBinder<T extends MeFragment> implements ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from source, and the quoted string names the
   * field in that failure message; castView converts the view to the field's declared type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    // The view variable is reused for every lookup, so each setOnClickListener call must come
    // right after the lookup of the view it targets.
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.iv5, "field 'iv5'");
    target.iv5 = finder.castView(view, R.id.iv5, "field 'iv5'");
    // The description names method 'onClick' because this row also receives a click listener; each
    // row gets a separate listener instance, but all of them call the same fragment method.
    view = finder.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'onClick'");
    target.rlHead = finder.castView(view, R.id.rl_head, "field 'rlHead'");
    view.setOnClickListener(
      new MeFragmentViewClickListener(
        this, target));
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'onClick'");
    target.rlName = finder.castView(view, R.id.rl_name, "field 'rlName'");
    view.setOnClickListener(
      new MeFragmentViewClickListener(
        this, target));
    view = finder.findRequiredView(source, R.id.tv_tell, "field 'tvTell'");
    target.tvTell = finder.castView(view, R.id.tv_tell, "field 'tvTell'");
    view = finder.findRequiredView(source, R.id.rl_tell, "field 'rlTell' and method 'onClick'");
    target.rlTell = finder.castView(view, R.id.rl_tell, "field 'rlTell'");
    view.setOnClickListener(
      new MeFragmentViewClickListener(
        this, target));
    // tvName is display-only; loadUserInfo fills it with the current child's connect type name.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    // PublicCodeCallback toggles this row's enabled state, so this field must be bound before
    // MeFragment calls fetchPublicCodes.
    view = finder.findRequiredView(source, R.id.rl_select_child, "field 'rlSelectChild' and method 'onClick'");
    target.rlSelectChild = finder.castView(view, R.id.rl_select_child, "field 'rlSelectChild'");
    view.setOnClickListener(
      new MeFragmentViewClickListener(
        this, target));
    view = finder.findRequiredView(source, R.id.rl_jian_hu_ren, "field 'rlJianHuRen' and method 'onClick'");
    target.rlJianHuRen = finder.castView(view, R.id.rl_jian_hu_ren, "field 'rlJianHuRen'");
    view.setOnClickListener(
      new MeFragmentViewClickListener(
        this, target));
    view = finder.findRequiredView(source, R.id.rl_repwd, "field 'rlRepwd' and method 'onClick'");
    target.rlRepwd = finder.castView(view, R.id.rl_repwd, "field 'rlRepwd'");
    view.setOnClickListener(
      new MeFragmentViewClickListener(
        this, target));
    view = finder.findRequiredView(source, R.id.rl_sys_msg, "field 'rlSysMsg' and method 'onClick'");
    target.rlSysMsg = finder.castView(view, R.id.rl_sys_msg, "field 'rlSysMsg'");
    view.setOnClickListener(
      new MeFragmentViewClickListener(
        this, target));
    view = finder.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'onClick'");
    target.rlAbout = finder.castView(view, R.id.rl_about, "field 'rlAbout'");
    view.setOnClickListener(
      new MeFragmentViewClickListener(
        this, target));
    // tvVersion is bound as a plain field with no click handling.
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.rl_update, "field 'rlUpdate' and method 'onClick'");
    target.rlUpdate = finder.castView(view, R.id.rl_update, "field 'rlUpdate'");
    view.setOnClickListener(
      new MeFragmentViewClickListener(
        this, target));
    // tvLogout is a TextView rather than a row layout, but it joins the same click dispatch and
    // leads to the logout confirmation.
    view = finder.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onClick'");
    target.tvLogout = finder.castView(view, R.id.tv_logout, "field 'tvLogout'");
    view.setOnClickListener(
      new MeFragmentViewClickListener(
        this, target));
  }

  /**
   * Only the field references are cleared; no code here removes the listeners from the views.
   */
  @Override public void unbind(T target) {
    target.ivHead = null;
    target.iv5 = null;
    target.rlHead = null;
    target.tvNickname = null;
    target.rlName = null;
    target.tvTell = null;
    target.rlTell = null;
    target.tvName = null;
    target.rlSelectChild = null;
    target.rlJianHuRen = null;
    target.rlRepwd = null;
    target.rlSysMsg = null;
    target.rlAbout = null;
    target.tvVersion = null;
    target.rlUpdate = null;
    target.tvLogout = null;
  }
}
