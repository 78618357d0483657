/*
 * Generated ButterKnife binder for GrowthDiaryActivity. bind finds each required view by ID, casts
 * it and stores it in the matching target field. It attaches debounced click listeners that call
 * clickPlus and sendComment. unbind sets every bound field back to null.
 */
package com.caldevik.ui.growthdiary;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.caldevik.R;

public class GrowthDiaryActivity$$ViewBinder<T extends com.caldevik.ui.growthdiary.GrowthDiaryActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the ID is absent from the inflated
    // layout, so every listed view must exist there.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.rlTitleBarWhite, "field 'rlTitleBarWhite'");
    target.rlTitleBarWhite = finder.castView(view, R.id.rlTitleBarWhite, "field 'rlTitleBarWhite'");
    view = finder.findRequiredView(source, R.id.rlTitleBarOrange, "field 'rlTitleBarOrange'");
    target.rlTitleBarOrange = finder.castView(view, R.id.rlTitleBarOrange, "field 'rlTitleBarOrange'");
    view = finder.findRequiredView(source, R.id.ivBack1, "field 'ivBack1'");
    target.ivBack1 = finder.castView(view, R.id.ivBack1, "field 'ivBack1'");
    // The plus icon is both stored and wired to clickPlus, so its description names the field and
    // the method for the error message.
    view = finder.findRequiredView(source, R.id.iv_plus, "field 'ivPlus' and method 'clickPlus'");
    target.ivPlus = finder.castView(view, R.id.iv_plus, "field 'ivPlus'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap triggers the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickPlus();
      }
    });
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
    // The send view is bound the same way; its click runs sendComment, which checks the text
    // length before posting.
    view = finder.findRequiredView(source, R.id.tv_send_comment, "field 'tvSendComment' and method 'sendComment'");
    target.tvSendComment = finder.castView(view, R.id.tv_send_comment, "field 'tvSendComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.sendComment();
      }
    });
  }

  /**
   * Clears all twelve fields assigned in bind, so the activity holds no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.rlTitleBarWhite = null;
    target.rlTitleBarOrange = null;
    target.ivBack1 = null;
    target.ivPlus = null;
    target.ivBack = null;
    target.tvBarTitle = null;
    target.tvNeedVerify = null;
    target.rlNewMsg = null;
    target.etComment = null;
    target.rlComment = null;
    target.tvSendComment = null;
  }
}
