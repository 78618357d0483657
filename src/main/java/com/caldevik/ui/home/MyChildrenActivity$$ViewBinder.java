/*
 * Connects MyChildrenActivity's view fields to the inflated layout and wires its two clickable
 * rows. bind looks up each view by id, casts it to the field's type and assigns it. unbind clears
 * the same ten fields so the activity no longer holds its views.
 */
package com.caldevik.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.caldevik.R;

public class MyChildrenActivity$$ViewBinder<T extends MyChildrenActivity> implements ViewBinder<T> {
  /**
   * findRequiredView and castView raise an error naming the quoted field when an id is missing or
   * the view has the wrong type.
   */
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener below attaches to the view it holds
    // at that moment.
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'");
    target.tvTips = finder.castView(view, R.id.tv_tips, "field 'tvTips'");
    view = finder.findRequiredView(source, R.id.tv_bar_title, "field 'tv_bar_title'");
    target.tv_bar_title = finder.castView(view, R.id.tv_bar_title, "field 'tv_bar_title'");
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
    view = finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.llContainer, "field 'llContainer'");
    // rl_head is both stored and made clickable. Its listener forwards to the activity's onClick,
    // which switches on the view id.
    view = finder.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'onClick'");
    target.rlHead = finder.castView(view, R.id.rl_head, "field 'rlHead'");
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_name, "field 'rlName'");
    target.rlName = finder.castView(view, R.id.rl_name, "field 'rlName'");
    // rl_select_child shares the same onClick, while rl_name above gets no listener.
    view = finder.findRequiredView(source, R.id.rl_select_child, "field 'rlSelectChild' and method 'onClick'");
    target.rlSelectChild = finder.castView(view, R.id.rl_select_child, "field 'rlSelectChild'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivHead = null;
    target.tvNickname = null;
    target.tvName = null;
    target.tvTips = null;
    target.tv_bar_title = null;
    target.tv3 = null;
    target.llContainer = null;
    target.rlHead = null;
    target.rlName = null;
    target.rlSelectChild = null;
  }
}
