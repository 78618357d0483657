/*
 * Connects the school trends screen's layout to sixteen fields of the target. bind finds each
 * required view by resource id and casts it to the field's type. Three of those views also get
 * debounced click listeners that call clickPlus, sendComment and clickShenHe. unbind clears all
 * sixteen fields so the target no longer references the views.
 */
package com.caldevik.ui.schooltrends;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caldevik.R;

public class SchoolTrendsActivity$$ViewBinder<T extends com.caldevik.ui.schooltrends.SchoolTrendsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the given description if the id is missing, so
   * every view listed here must exist in the source layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.rl_titlebar_white, "field 'rlTitleBarWhite'");
    target.rlTitleBarWhite = finder.castView(view, R.id.rl_titlebar_white, "field 'rlTitleBarWhite'");
    view = finder.findRequiredView(source, R.id.rl_titlebar_orange, "field 'rlTitleBarOrange'");
    target.rlTitleBarOrange = finder.castView(view, R.id.rl_titlebar_orange, "field 'rlTitleBarOrange'");
    view = finder.findRequiredView(source, R.id.iv_back1, "field 'ivBack1'");
    target.ivBack1 = finder.castView(view, R.id.iv_back1, "field 'ivBack1'");
    // The view variable now holds the iv_plus view, so the listener below is attached to it.
    // Moving these lines apart would attach the listener to whichever view was looked up last.
    view = finder.findRequiredView(source, R.id.iv_plus, "field 'ivPlus' and method 'clickPlus'");
    target.ivPlus = finder.castView(view, R.id.iv_plus, "field 'ivPlus'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
    // released on the main thread, so a burst of taps reaches clickPlus once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.clickPlus();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_plus1, "field 'ivPlus1'");
    target.ivPlus1 = finder.castView(view, R.id.iv_plus1, "field 'ivPlus1'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_bar_title, "field 'tvBarTitle'");
    target.tvBarTitle = finder.castView(view, R.id.tv_bar_title, "field 'tvBarTitle'");
    view = finder.findRequiredView(source, R.id.tv_need_verify, "field 'tvNeedVerify'");
    target.tvNeedVerify = finder.castView(view, R.id.tv_need_verify, "field 'tvNeedVerify'");
    view = finder.findRequiredView(source, R.id.rl_new_msg, "field 'rlNewMsg'");
    target.rlNewMsg = finder.castView(view, R.id.rl_new_msg, "field 'rlNewMsg'");
    view = finder.findRequiredView(source, R.id.et_comment, "field 'etComment'");
    target.etComment = finder.castView(view, R.id.et_comment, "field 'etComment'");
    view = finder.findRequiredView(source, R.id.rl_comment, "field 'rlComment'");
    target.rlComment = finder.castView(view, R.id.rl_comment, "field 'rlComment'");
    // The field is tvSendComment though the id is tv_send; clicks on it call sendComment.
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSendComment' and method 'sendComment'");
    target.tvSendComment = finder.castView(view, R.id.tv_send, "field 'tvSendComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.sendComment();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_head1, "field 'ivHead1'");
    target.ivHead1 = finder.castView(view, R.id.iv_head1, "field 'ivHead1'");
    view = finder.findRequiredView(source, R.id.tv_need_to_shenhe, "field 'tvNeedToShenHe'");
    target.tvNeedToShenHe = finder.castView(view, R.id.tv_need_to_shenhe, "field 'tvNeedToShenHe'");
    // The rl_shenhe layout is both stored in rlShenHe and made clickable, routing taps to
    // clickShenHe.
    view = finder.findRequiredView(source, R.id.rl_shenhe, "field 'rlShenHe' and method 'clickShenHe'");
    target.rlShenHe = finder.castView(view, R.id.rl_shenhe, "field 'rlShenHe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.clickShenHe();
      }
    });
  }

  /**
   * Clears the same sixteen fields that bind set; the click listeners stay on the views
   * themselves.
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
