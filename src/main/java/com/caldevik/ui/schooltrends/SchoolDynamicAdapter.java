/*
 * Builds each row of the school trends list from a SchoolDynamic: avatar, name, formatted time,
 * text, comment and like counts, like icon, reply lines and photo grid. Every bind creates fresh
 * listeners: a DiscussClickListener per reply and PhotoItemClickListener on the grid. One
 * TrendActionClickListener is shared by the delete, comment and like controls, and
 * OpenDetailClickListener covers the whole row. Because rows are recycled, the reply container is
 * cleared and refilled on each bind.
 */
package com.caldevik.ui.schooltrends;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldevik.R;
import com.caldevik.adapter.BaseListAdapter;
import com.caldevik.adapter.ViewHolder;
import com.caldevik.bean.SchoolDynamic;
import com.caldevik.bean.SchoolDynamicDiscuss;
import com.caldevik.bean.User;
import com.caldevik.utils.DateFormatter;
import com.caldevik.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

class SchoolDynamicAdapter extends BaseListAdapter<SchoolDynamic> {

  final SchoolTrendsActivity activity;

  public SchoolDynamicAdapter(SchoolTrendsActivity activity, int layoutRes,
      List<SchoolDynamic> data) {
    this(activity, activity, layoutRes, data);
  }

  public SchoolDynamicAdapter(SchoolTrendsActivity activity, Context context, int layoutRes,
      List<SchoolDynamic> data) {
    super(context, layoutRes, data);
    this.activity = activity;
  }

  /**
   * Three fixed status labels; tvStatus is looked up in bindView but not filled here.
   */
  String[] statusLabels = new String[] {
      "正在审核", "审核通过", "审核未通过"
  };

  @Override public View bindView(int position, View convertView, ViewHolder holder) {
    final SchoolDynamic dynamic = data.get(position);
    final ImageView ivHead = (ImageView) holder.findView(R.id.ivHead);
    final ImageView ivDelete = (ImageView) holder.findView(R.id.ivDelete);
    final ImageView ivComment = (ImageView) holder.findView(R.id.ivComment);
    final ImageView ivLove = (ImageView) holder.findView(R.id.ivLove);
    final TextView tvName = (TextView) holder.findView(R.id.tvName);
    final TextView tvTime = (TextView) holder.findView(R.id.tvTime);
    final TextView tvContent = (TextView) holder.findView(R.id.tvContent);
    final TextView tvCommentCount = (TextView) holder.findView(R.id.tvCommentCount);
    final TextView tvSupportCount = (TextView) holder.findView(R.id.tvSupportCount);
    final TextView tvStatus = (TextView) holder.findView(R.id.tvStatus);
    final LinearLayout llReplies = (LinearLayout) holder.findView(R.id.llReplies);
    final LinearLayout llReplyStatus = (LinearLayout) holder.findView(R.id.llReplyStatus);
    final LinearLayout llLove = (LinearLayout) holder.findView(R.id.llLove);
    final LinearLayout llComment = (LinearLayout) holder.findView(R.id.llComment);

    // The reply status row is hidden for every row.
    llReplyStatus.setVisibility(View.GONE);
    // The delete icon is hidden unless the current user is a principal. It is never made visible
    // here, so for principals it relies on the layout's default.
    if (activity.currentUser == null || !activity.currentUser.getUserType().equals(User.TYPE_PRINCIPAL)) {
      ivDelete.setVisibility(View.GONE);
    }

    ImageLoader.displayAvatar(activity, dynamic.getLogo(), ivHead);
    tvName.setText(dynamic.getCreateEmployeeName());
    // getCreateTime must be non-null; its epoch millis go to DateFormatter.
    tvTime.setText(DateFormatter.format(dynamic.getCreateTime().getTime()));
    tvContent.setText(dynamic.getContent());
    tvCommentCount.setText(dynamic.getDiscussTotal() + "");
    tvSupportCount.setText(dynamic.getSupportTotal() + "");

    // Counts of zero or less are hidden: a discussTotal of 0 hides the text, while 3 shows "3".
    if (dynamic.getDiscussTotal() <= 0) {
      tvCommentCount.setVisibility(View.GONE);
    } else {
      tvCommentCount.setVisibility(View.VISIBLE);
    }

    if (dynamic.getSupportTotal() <= 0) {
      tvSupportCount.setVisibility(View.GONE);
    } else {
      tvSupportCount.setVisibility(View.VISIBLE);
    }

    // A value of "1" shows the filled icon and disables the button. An empty or any other value
    // shows the outline icon and enables it.
    if (!TextUtils.isEmpty(dynamic.getIsSupprt())) {
      if (dynamic.getIsSupprt().equals("1")) {
        ivLove.setImageResource(R.mipmap.loved);
        ivLove.setEnabled(false);
      } else {
        ivLove.setImageResource(R.mipmap.love);
        ivLove.setEnabled(true);
      }
    } else {
      ivLove.setImageResource(R.mipmap.love);
      ivLove.setEnabled(true);
    }
    if (activity.currentUser == null || !activity.currentUser.getUserType().equals(User.TYPE_PRINCIPAL)) {
      ivDelete.setVisibility(View.GONE);
    }

    // Removes replies left from the previous bind of this recycled view before adding this
    // dynamic's replies.
    llReplies.removeAllViews();
    int j = 0;
    // The discuss list must be non-null, unlike the photo list, which is checked below.
    for (SchoolDynamicDiscuss discuss : dynamic.getSchoolDynamicDiscussList()) {
      TextView tvReply = (TextView) View.inflate(context, R.layout.common_textview, null);
      // An empty name becomes "" so the span below gets a valid length.
      if (TextUtils.isEmpty(discuss.getDiscussUserName())) {
        discuss.setDiscussUserName("");
      }
      SpannableString content =
          new SpannableString(discuss.getDiscussUserName() + ":" + discuss.getContent());
      // Colors the name plus the colon with a fixed color: for a name "ab" the span covers indexes
      // 0 to 3 exclusive, that is "ab:".
      content.setSpan(new ForegroundColorSpan(-16756881), 0,
          discuss.getDiscussUserName().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      tvReply.setText(content);
      // Tag layout: dynamic, discuss, reply container, index of the reply view
      ArrayList<Object> tags = new ArrayList<>();
      tags.add(dynamic);
      tags.add(discuss);
      tags.add(llReplies);
      // j is the reply's position within llReplies, matching the order of addView calls.
      tags.add(j);
      tvReply.setTag(tags);
      // The four-entry tag set above is what DiscussClickListener reads and validates.
      tvReply.setOnClickListener(new DiscussClickListener(this));
      llReplies.addView(tvReply);
      j++;
    }

    final GridView gvPhotos = (GridView) holder.findView(R.id.gvPhotos);
    if (dynamic.getSchoolDynamicPhotoList() == null || dynamic.getSchoolDynamicPhotoList()
        .isEmpty()) {
      gvPhotos.setVisibility(View.GONE);
    } else {
      // Columns follow the photo count, up to 3: one photo gives one column, two give two, five
      // give three.
      if (dynamic.getSchoolDynamicPhotoList().size() < 3) {
        gvPhotos.setNumColumns(dynamic.getSchoolDynamicPhotoList().size());
      } else {
        gvPhotos.setNumColumns(3);
      }
      gvPhotos.setVisibility(View.VISIBLE);
      gvPhotos.setAdapter(
          new PhotoGridAdapter(activity, R.layout.item_grid_photo, dynamic.getSchoolDynamicPhotoList()));
      gvPhotos.setOnItemClickListener(new PhotoItemClickListener(this, dynamic));
    }

    // Holds the position, the like icon and the support count view so it can update them for
    // whichever control was tapped.
    TrendActionClickListener actionListener = new TrendActionClickListener(this, dynamic, position, ivLove, tvSupportCount);
    ivDelete.setOnClickListener(actionListener);
    ivComment.setOnClickListener(actionListener);
    llLove.setOnClickListener(actionListener);
    llComment.setOnClickListener(actionListener);

    convertView.setOnClickListener(new OpenDetailClickListener(this, dynamic));
    return convertView;
  }
}
