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

import com.caldevik.wediget.MyGridView;

public class ClassZoneDetailActivity$$ViewBinder<T extends ClassZoneDetailActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493045, "field 'ivHead'");
    target.ivHead = finder.castView(view, 2131493045, "field 'ivHead'");
    view = finder.findRequiredView(source, 2131492982, "field 'tvName'");
    target.tvName = finder.castView(view, 2131492982, "field 'tvName'");
    view = finder.findRequiredView(source, 2131493106, "field 'tvTime'");
    target.tvTime = finder.castView(view, 2131493106, "field 'tvTime'");
    view = finder.findRequiredView(source, 2131492971, "field 'tv_bar_title'");
    target.tv_bar_title = finder.castView(view, 2131492971, "field 'tv_bar_title'");
    view = finder.findRequiredView(source, 2131493109, "field 'ivDelete'");
    target.ivDelete = finder.castView(view, 2131493109, "field 'ivDelete'");
    view = finder.findRequiredView(source, 2131493117, "field 'ivLike'");
    target.ivLike = finder.castView(view, 2131493117, "field 'ivLike'");
    view = finder.findRequiredView(source, 2131493107, "field 'tvContent'");
    target.tvContent = finder.castView(view, 2131493107, "field 'tvContent'");
    view = finder.findRequiredView(source, 2131493056, "field 'gvClassZone'");
    target.gvClassZone = finder.castView(view, 2131493056, "field 'gvClassZone'");
    view = finder.findRequiredView(source, 2131493111, "field 'llRecommend'");
    target.llRecommend = finder.castView(view, 2131493111, "field 'llRecommend'");
    view = finder.findRequiredView(source, 2131493115, "field 'tvCommentCount'");
    target.tvCommentCount = finder.castView(view, 2131493115, "field 'tvCommentCount'");
    view = finder.findRequiredView(source, 2131493113, "field 'tvRecommendState'");
    target.tvRecommendState = finder.castView(view, 2131493113, "field 'tvRecommendState'");
    view = finder.findRequiredView(source, 2131493118, "field 'tvPlusCount'");
    target.tvPlusCount = finder.castView(view, 2131493118, "field 'tvPlusCount'");
    view = finder.findRequiredView(source, 2131493116, "field 'llPlus'");
    target.llPlus = finder.castView(view, 2131493116, "field 'llPlus'");
    view = finder.findRequiredView(source, 2131493119, "field 'ivShare'");
    target.ivShare = finder.castView(view, 2131493119, "field 'ivShare'");
    view = finder.findRequiredView(source, 2131493110, "field 'rlFunc'");
    target.rlFunc = finder.castView(view, 2131493110, "field 'rlFunc'");
    view = finder.findRequiredView(source, 2131493120, "field 'llCommentList'");
    target.llCommentList = finder.castView(view, 2131493120, "field 'llCommentList'");
    view = finder.findRequiredView(source, 2131493006, "field 'etComment'");
    target.etComment = finder.castView(view, 2131493006, "field 'etComment'");
    view = finder.findRequiredView(source, 2131493007, "field 'tvSendComment' and method 'sendComment'");
    target.tvSendComment = finder.castView(view, 2131493007, "field 'tvSendComment'");
    view.setOnClickListener(new DetailSendClickListener(this, target));
    view = finder.findRequiredView(source, 2131493020, "field 'rlComment'");
    target.rlComment = finder.castView(view, 2131493020, "field 'rlComment'");
    view = finder.findRequiredView(source, 2131493005, "field 'llComment'");
    target.llComment = finder.castView(view, 2131493005, "field 'llComment'");
    view = finder.findRequiredView(source, 2131492940, "field 'scrollView'");
    target.scrollView = finder.castView(view, 2131492940, "field 'scrollView'");
  }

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
