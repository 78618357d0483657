/*
 * Connects the class-space detail layout's views to the activity's fields and releases them again.
 * For each id, bind looks the view up in source with findRequiredView, which in ButterKnife throws
 * an exception naming the field if the view is absent. It then converts the view to the field's
 * declared type with castView, which fails the same way on a type mismatch. The send button also
 * gets a click listener built from this binder and the target. unbind nulls every field that bind
 * set, so the activity stops holding the views, but the listener stays attached to its view.
 */
package com.caldevik.ui.classzone;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.caldevik.R;
import com.caldevik.wediget.MyGridView;

public class ClassZoneDetailActivity$$ViewBinder<T extends ClassZoneDetailActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The quoted description appears only in the error message when the id is missing or the cast
    // fails, so it should name the field being filled.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_bar_title, "field 'tv_bar_title'");
    target.tv_bar_title = finder.castView(view, R.id.tv_bar_title, "field 'tv_bar_title'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    view = finder.findRequiredView(source, R.id.iv_like, "field 'ivLike'");
    target.ivLike = finder.castView(view, R.id.iv_like, "field 'ivLike'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.gv_class_zone, "field 'gvClassZone'");
    target.gvClassZone = finder.castView(view, R.id.gv_class_zone, "field 'gvClassZone'");
    view = finder.findRequiredView(source, R.id.ll_recommend, "field 'llRecommend'");
    target.llRecommend = finder.castView(view, R.id.ll_recommend, "field 'llRecommend'");
    view = finder.findRequiredView(source, R.id.tv_comment_count, "field 'tvCommentCount'");
    target.tvCommentCount = finder.castView(view, R.id.tv_comment_count, "field 'tvCommentCount'");
    view = finder.findRequiredView(source, R.id.tv_recommend_state, "field 'tvRecommendState'");
    target.tvRecommendState = finder.castView(view, R.id.tv_recommend_state, "field 'tvRecommendState'");
    view = finder.findRequiredView(source, R.id.tv_plus_count, "field 'tvPlusCount'");
    target.tvPlusCount = finder.castView(view, R.id.tv_plus_count, "field 'tvPlusCount'");
    view = finder.findRequiredView(source, R.id.ll_plus, "field 'llPlus'");
    target.llPlus = finder.castView(view, R.id.ll_plus, "field 'llPlus'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view = finder.findRequiredView(source, R.id.rl_func, "field 'rlFunc'");
    target.rlFunc = finder.castView(view, R.id.rl_func, "field 'rlFunc'");
    view = finder.findRequiredView(source, R.id.ll_comment_list, "field 'llCommentList'");
    target.llCommentList = finder.castView(view, R.id.ll_comment_list, "field 'llCommentList'");
    view = finder.findRequiredView(source, R.id.et_comment, "field 'etComment'");
    target.etComment = finder.castView(view, R.id.et_comment, "field 'etComment'");
    // The description names both a field and a method because this one view fills tvSendComment
    // and also receives a listener.
    view = finder.findRequiredView(source, R.id.tv_send_comment, "field 'tvSendComment' and method 'sendComment'");
    target.tvSendComment = finder.castView(view, R.id.tv_send_comment, "field 'tvSendComment'");
    // This must run while view still holds the send button: the next line reassigns view, so
    // moving this call later would attach the listener to a different view.
    view.setOnClickListener(new DetailSendClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_comment, "field 'rlComment'");
    target.rlComment = finder.castView(view, R.id.rl_comment, "field 'rlComment'");
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'llComment'");
    target.llComment = finder.castView(view, R.id.ll_comment, "field 'llComment'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
  }

  /**
   * Nulls exactly the fields that bind assigned. A field added to bind without a matching line
   * here would keep its view reference after unbinding.
   */
  @Override public void unbind(T target) {
    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tv_bar_title = null;
    target.ivDelete = null;
    target.ivLike = null;
    target.tvContent = null;
    target.gvClassZone = null;
    target.llRecommend = null;
    target.tvCommentCount = null;
    target.tvRecommendState = null;
    target.tvPlusCount = null;
    target.llPlus = null;
    target.ivShare = null;
    target.rlFunc = null;
    target.llCommentList = null;
    target.etComment = null;
    target.tvSendComment = null;
    target.rlComment = null;
    target.llComment = null;
    target.scrollView = null;
  }
}
