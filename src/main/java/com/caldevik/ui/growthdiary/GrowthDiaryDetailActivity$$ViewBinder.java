/*
 * Connects GrowthDiaryDetailActivity's view fields to the views of its layout, and later releases
 * them. bind looks up each id in the source, casts the view to the field's type and stores it, so
 * it needs the layout to be set already. unbind clears the same twenty fields so the activity
 * stops holding views. The send-comment view is the only one that also gets a click listener here.
 */
package com.caldevik.ui.growthdiary;

import android.view.View;

import butterknife.ButterKnife;

import com.caldevik.R;

public class GrowthDiaryDetailActivity$$ViewBinder<T extends GrowthDiaryDetailActivity>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T activity, Object source) {

        // view is reused for every lookup and only needs to live until its field is assigned, or
        // for tv_send_comment until the listener is attached.
        View view;
        // findRequiredView throws instead of returning null when the id is absent, and the
        // description string is used only in that error message; castView likewise reports a type
        // mismatch against the named field.
        view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
        activity.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");

        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        activity.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");

        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        activity.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");

        view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
        activity.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");

        view = finder.findRequiredView(source, R.id.tv_bar_title, "field 'tv_bar_title'");
        activity.tv_bar_title = finder.castView(view, R.id.tv_bar_title, "field 'tv_bar_title'");

        view = finder.findRequiredView(source, R.id.iv_like, "field 'ivLike'");
        activity.ivLike = finder.castView(view, R.id.iv_like, "field 'ivLike'");

        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        activity.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");

        view = finder.findRequiredView(source, R.id.gv_classZone, "field 'gvClassZone'");
        activity.gvClassZone = finder.castView(view, R.id.gv_classZone, "field 'gvClassZone'");

        view = finder.findRequiredView(source, R.id.ll_recommend, "field 'llRecommend'");
        activity.llRecommend = finder.castView(view, R.id.ll_recommend, "field 'llRecommend'");

        view = finder.findRequiredView(source, R.id.tv_comment_count, "field 'tvCommentCount'");
        activity.tvCommentCount = finder.castView(view, R.id.tv_comment_count, "field 'tvCommentCount'");

        view = finder.findRequiredView(source, R.id.tv_recommend_state, "field 'tvRecommendState'");
        activity.tvRecommendState = finder.castView(view, R.id.tv_recommend_state, "field 'tvRecommendState'");

        view = finder.findRequiredView(source, R.id.tv_plus_count, "field 'tvPlusCount'");
        activity.tvPlusCount = finder.castView(view, R.id.tv_plus_count, "field 'tvPlusCount'");

        view = finder.findRequiredView(source, R.id.ll_plus, "field 'llPlus'");
        activity.llPlus = finder.castView(view, R.id.ll_plus, "field 'llPlus'");

        view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
        activity.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");

        view = finder.findRequiredView(source, R.id.ll_comment_list, "field 'llCommentList'");
        activity.llCommentList = finder.castView(view, R.id.ll_comment_list, "field 'llCommentList'");

        view = finder.findRequiredView(source, R.id.et_comment, "field 'etComment'");
        activity.etComment = finder.castView(view, R.id.et_comment, "field 'etComment'");

        view = finder.findRequiredView(source, R.id.tv_send_comment, "field 'tvSendComment' and method 'sendComment'");
        activity.tvSendComment = finder.castView(view, R.id.tv_send_comment, "field 'tvSendComment'");
        // Because the listener is attached at bind time, clicks on the send view are handled as
        // soon as binding finishes.
        view.setOnClickListener(new DetailSendClickListener(this, activity));

        view = finder.findRequiredView(source, R.id.rl_comment, "field 'rlComment'");
        activity.rlComment = finder.castView(view, R.id.rl_comment, "field 'rlComment'");

        view = finder.findRequiredView(source, R.id.ll_comment, "field 'llComment'");
        activity.llComment = finder.castView(view, R.id.ll_comment, "field 'llComment'");

        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        activity.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    }

    @Override
    public void unbind(T activity) {
        // Every field assigned in bind is cleared here in the same order; a field added to bind
        // must also be nulled here, or the activity keeps a view after unbinding.
        activity.ivHead = null;
        activity.tvName = null;
        activity.tvTime = null;
        activity.ivDelete = null;
        activity.tv_bar_title = null;
        activity.ivLike = null;
        activity.tvContent = null;
        activity.gvClassZone = null;
        activity.llRecommend = null;
        activity.tvCommentCount = null;
        activity.tvRecommendState = null;
        activity.tvPlusCount = null;
        activity.llPlus = null;
        activity.ivShare = null;
        activity.llCommentList = null;
        activity.etComment = null;
        activity.tvSendComment = null;
        activity.rlComment = null;
        activity.llComment = null;
        activity.scrollView = null;
    }
}
