/*
 * Wires the class-zone screen's views into the activity's fields and attaches click listeners to
 * three of them. bind looks up each id with findRequiredView, which fails with the description
 * text if the view is missing, and castView converts the view to the field's type. For the plus
 * icon, the send-comment text and the ShenHe row, the description also names a method, and a
 * listener built from this binder and the target is set on the view. unbind nulls every field that
 * bind assigned.
 */
package com.caldevik.ui.classzone;

import android.view.View;

import butterknife.ButterKnife;

import com.caldevik.R;

public class ClassZoneActivity$$ViewBinder<T extends com.caldevik.ui.classzone.ClassZoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.rlTitleBarWhite, "field 'rlTitleBarWhite'");
    target.rlTitleBarWhite = finder.castView(view, R.id.rlTitleBarWhite, "field 'rlTitleBarWhite'");
    view = finder.findRequiredView(source, R.id.rlTitleBarOrange, "field 'rlTitleBarOrange'");
    target.rlTitleBarOrange = finder.castView(view, R.id.rlTitleBarOrange, "field 'rlTitleBarOrange'");
    view = finder.findRequiredView(source, R.id.ivBack1, "field 'ivBack1'");
    target.ivBack1 = finder.castView(view, R.id.ivBack1, "field 'ivBack1'");
    // This is the only lookup of iv_plus; ivPlus1 is a separate view bound from its own id further
    // down.
    view = finder.findRequiredView(source, R.id.iv_plus, "field 'ivPlus' and method 'clickPlus'");
    target.ivPlus = finder.castView(view, R.id.iv_plus, "field 'ivPlus'");
    // The listener receives both this binder and the target, so the target activity stays
    // reachable from the view for as long as the listener is set.
    view.setOnClickListener(
      new PlusClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ivPlus1, "field 'ivPlus1'");
    target.ivPlus1 = finder.castView(view, R.id.ivPlus1, "field 'ivPlus1'");
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_bar_title, "field 'tvBarTitle'");
    target.tvBarTitle = finder.castView(view, R.id.tv_bar_title, "field 'tvBarTitle'");
    view = finder.findRequiredView(source, R.id.tv_need_verify, "field 'tvNeedVerify'");
    target.tvNeedVerify = finder.castView(view, R.id.tv_need_verify, "field 'tvNeedVerify'");
    view = finder.findRequiredView(source, R.id.rl_new_msg, "field 'rlNewMsg'");
    target.rlNewMsg = finder.castView(view, R.id.rl_new_msg, "field 'rlNewMsg'");
    view = finder.findRequiredView(source, R.id.et_comment, "field 'etComment'");
    target.etComment = finder.castView(view, R.id.et_comment, "field 'etComment'");
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'rlComment'");
    target.rlComment = finder.castView(view, R.id.ll_comment, "field 'rlComment'");
    view = finder.findRequiredView(source, R.id.tv_send_comment, "field 'tvSendComment' and method 'sendComment'");
    target.tvSendComment = finder.castView(view, R.id.tv_send_comment, "field 'tvSendComment'");
    view.setOnClickListener(
      new SendCommentClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ivHead1, "field 'ivHead1'");
    target.ivHead1 = finder.castView(view, R.id.ivHead1, "field 'ivHead1'");
    // tvNeedToShenHe and rlShenHe are looked up separately, and only rlShenHe gets a click
    // listener.
    view = finder.findRequiredView(source, R.id.tvNeedToShenHe, "field 'tvNeedToShenHe'");
    target.tvNeedToShenHe = finder.castView(view, R.id.tvNeedToShenHe, "field 'tvNeedToShenHe'");
    view = finder.findRequiredView(source, R.id.rlShenHe, "field 'rlShenHe' and method 'clickShenHe'");
    target.rlShenHe = finder.castView(view, R.id.rlShenHe, "field 'rlShenHe'");
    view.setOnClickListener(
      new ShenHeClickListener(this, target));
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on their views,
   * each still holding the target passed to it.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.rlTitleBarWhite = null;
    target.rlTitleBarOrange = null;
    target.ivBack1 = null;
    target.ivPlus = null;
    target.ivPlus1 = null;
    target.ivBack = null;
    target.tvBarTitle = null;
    target.tvNeedVerify = null;
    target.rlNewMsg = null;
    target.etComment = null;
    target.rlComment = null;
    target.tvSendComment = null;
    target.ivHead1 = null;
    target.tvNeedToShenHe = null;
    target.rlShenHe = null;
  }
}
