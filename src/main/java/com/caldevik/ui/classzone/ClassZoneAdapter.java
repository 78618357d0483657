/*
 * Binds each class-space post in the list to its row: avatar, name, time, text, support and
 * comment counts, a photo grid of up to three columns, and one text line per reply. It reads the
 * hosting activity's current user to hide teacher-only controls, and turns the post's support and
 * recommend flags into icon and label state. Each clickable part of the row gets a small listener
 * object that keeps a reference back to this adapter, and through it reaches the activity's API
 * service and the shared data list.
 */
package com.caldevik.ui.classzone;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.caldevik.bean.ClassesSpace;
import com.caldevik.bean.ClassesSpaceDiscuss;
import com.caldevik.bean.User;
import com.caldevik.utils.DateFormatter;
import com.caldevik.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

class ClassZoneAdapter extends BaseListAdapter<ClassesSpace> {
    final ClassZoneActivity activity;
    /**
     * Indexed by the parsed recommend status 0 to 2. SpaceRecommendCallback also reads index 0
     * after a successful submission.
     */
    String[] statusTexts = {"正在审核", "审核通过", "审核未通过"};

    /**
     * Uses the activity both as the owner and as the Context handed to the base adapter.
     */
    public ClassZoneAdapter(ClassZoneActivity activity, int item_classzone, List data) {
        this(activity, activity, item_classzone, data);
    }

    public ClassZoneAdapter(ClassZoneActivity activity, Context context, int layout, List data) {
        super(context, layout, data);
        this.activity = activity;
    }

    @Override
    public View bindView(final int position, View convertView, ViewHolder holder) {
        final ClassesSpace classesSpace = data.get(position);
        ImageView ivAvatar = holder.findView(R.id.iv_avatar);
        ImageView ivDelete = holder.findView(R.id.iv_delete);
        ImageView ivMenu = holder.findView(R.id.iv_menu);
        ImageView ivSupport = holder.findView(R.id.iv_support);
        TextView tvNickName = holder.findView(R.id.tv_name);
        TextView tvUpdateTime = holder.findView(R.id.tv_createTime);
        TextView tvContent = holder.findView(R.id.tv_content);
        TextView tvNumComment = holder.findView(R.id.tv_numComment);
        TextView tvNumSupport = holder.findView(R.id.tv_numSupport);
        TextView tvRecommentStatus = holder.findView(R.id.tv_recommentStatus);
        LinearLayout llComments = holder.findView(R.id.ll_comments);
        LinearLayout llRecommend = holder.findView(R.id.ll_recommend);
        LinearLayout llSupport = holder.findView(R.id.ll_support);
        LinearLayout llDiscuss = holder.findView(R.id.ll_discuss);
        ImageLoader.displayImage(activity, classesSpace.getLogo(), ivAvatar);
        tvNickName.setText(classesSpace.getNickName());
        // The create time is dereferenced, so every post must carry a non-null create time.
        tvUpdateTime.setText(DateFormatter.formatTime(classesSpace.getCreateTime().getTime()));
        tvContent.setText(classesSpace.getContent());
        // The empty-string concatenation makes setText take a String. A bare int would be read as
        // a string resource id.
        tvNumComment.setText("" + classesSpace.getDiscussTotal());
        tvNumSupport.setText("" + classesSpace.getSupportTotal());
        // A count of zero or less hides the number and leaves only the icon.
        if (classesSpace.getDiscussTotal() <= 0) {
            tvNumComment.setVisibility(View.GONE);
        } else {
            tvNumComment.setVisibility(View.VISIBLE);
        }
        if (classesSpace.getSupportTotal() <= 0) {
            tvNumSupport.setVisibility(View.GONE);
        } else {
            tvNumSupport.setVisibility(View.VISIBLE);
        }
        // Delete is offered only to a teacher. A null current user counts as not a teacher.
        if (activity.currentUser == null || !(activity.currentUser.getUserType().equals(User.TYPE_TEACHER))) {
            ivDelete.setVisibility(View.GONE);
        }
        // The recommend row follows the same teacher-only rule as delete.
        if (activity.currentUser == null || !(activity.currentUser.getUserType().equals(User.TYPE_TEACHER))) {
            llRecommend.setVisibility(View.GONE);
        }
        // The value "1" means this user already supported the post: the filled icon shows and the
        // icon is disabled. Any other value, including empty or null, shows the other icon and
        // leaves it enabled.
        if (!TextUtils.isEmpty(classesSpace.getIsSupprt())) {
            if (classesSpace.getIsSupprt().equals("1")) {
                ivSupport.setImageResource(R.mipmap.gt_shapeimage_5);
                ivSupport.setEnabled(false);
            } else {
                ivSupport.setImageResource(R.mipmap.gt_shapeimage_3);
                ivSupport.setEnabled(true);
            }
        } else {
            ivSupport.setImageResource(R.mipmap.gt_shapeimage_3);
            ivSupport.setEnabled(true);
        }
        // Status stays -1 when the flag is empty or not a number. The catch only logs and keeps
        // -1.
        int status = -1;
        try {
            if (!TextUtils.isEmpty(classesSpace.getIsRecommend())) {
                status = Integer.parseInt(classesSpace.getIsRecommend());
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // For example, "1" gives status 1, so the row is disabled and shows statusTexts[1]. An
        // empty flag, "abc" or "5" leaves the row enabled with the recommend prompt.
        if (status == -1 || status >= 3) {
            llRecommend.setEnabled(true);
            tvRecommentStatus.setText("推荐到学校");
        } else {
            llRecommend.setEnabled(false);
            tvRecommentStatus.setText(statusTexts[status]);
        }

        //添加回复
        llDiscuss.removeAllViews();
        // Counts each reply's position. It is stored as the fourth tag element.
        int index = 0;
        // The reply list is iterated directly, so it must be non-null. An empty list leaves the
        // container empty.
        for (ClassesSpaceDiscuss discuss : classesSpace.getClassesSpaceDiscussList()) {
            TextView discuss_tv = (TextView) View.inflate(context, R.layout.discuss, null);
            String uname = discuss.getDiscussUserName();
            if (!TextUtils.isEmpty(uname)) {
                // The span ends at uname.length() + 1 so that it colours the name and the colon.
                // For example, name "abc" and content "hi" give "abc:hi" with span 0 to 4 over
                // "abc:".
                SpannableString spannableString = new SpannableString(uname + ":" + discuss.getContent());
                ForegroundColorSpan ssb = new ForegroundColorSpan(0xFF004F6F);
                spannableString.setSpan(ssb, 0, uname.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                discuss_tv.setText(spannableString);
            } else {
                // Without a name, a fixed unknown-user label is shown with no colour span.
                discuss_tv.setText("未知用户" + ":" + discuss.getContent());
            }
            // Tag order is post, reply, container, index. DiscussClickListener reads the elements
            // by these positions and needs exactly four.
            ArrayList<Object> objects = new ArrayList<>();
            objects.add(classesSpace);
            objects.add(discuss);
            objects.add(llDiscuss);
            objects.add(index);
            discuss_tv.setTag(objects);
            discuss_tv.setOnClickListener(new DiscussClickListener(this));

            llDiscuss.addView(discuss_tv);
            index++;
        }

        GridView gvPicCommon = holder.findView(R.id.gv_picCommon);
        if (classesSpace.getClassesSpacePhotoList() != null
                && !classesSpace.getClassesSpacePhotoList().isEmpty()) {
            // The column count is the photo count capped at 3: one photo gives 1 column, two give
            // 2, and five give 3.
            if (classesSpace.getClassesSpacePhotoList().size() < 3) {
                gvPicCommon.setNumColumns(classesSpace.getClassesSpacePhotoList().size());
            } else {
                gvPicCommon.setNumColumns(3);
            }
            gvPicCommon.setVisibility(View.VISIBLE);
            // Each bind creates a new photo adapter over this post's list.
            gvPicCommon.setAdapter(new ClassZonePhotoAdapter(activity, R.layout.item_classzone_photo, classesSpace.getClassesSpacePhotoList()));
            gvPicCommon.setOnItemClickListener(new PhotoItemClickListener(this, classesSpace));
        } else {
            gvPicCommon.setVisibility(View.GONE);
        }
        // One listener serves all five controls and switches on the clicked view's id. It holds
        // this row's views so that network callbacks can update them in place without rebinding
        // the list.
        SpaceActionClickListener spaceActionClickListener = new SpaceActionClickListener(this, classesSpace, position, llRecommend, tvRecommentStatus, ivSupport, tvNumSupport);
        ivDelete.setOnClickListener(spaceActionClickListener);
        ivMenu.setOnClickListener(spaceActionClickListener);
        llRecommend.setOnClickListener(spaceActionClickListener);
        llSupport.setOnClickListener(spaceActionClickListener);
        llComments.setOnClickListener(spaceActionClickListener);
        // A tap anywhere else on the row opens the post's detail screen.
        convertView.setOnClickListener(new OpenSpaceDetailListener(this, classesSpace));
        return convertView;
    }
}
