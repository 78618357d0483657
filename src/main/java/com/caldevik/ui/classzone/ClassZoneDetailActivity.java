/*
 * Shows one class-space post with its author, text, photos, like and recommend state and comments,
 * and lets the user add a comment. start passes the post id as the "spaceId" extra, and initViews
 * reads it back together with the current user. initData then calls loadSpace, which posts a JSON
 * query through apiService and hands the reply to LoadSpaceDetailCallback. showSpace takes a
 * loaded ClassesSpace and rebuilds the views from it, attaching listeners that receive the
 * activity or the post. sendComment posts new comment text the same way, and CommentCallback takes
 * the result.
 */
package com.caldevik.ui.classzone;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.caldevik.R;
import com.caldevik.base.BaseActivity;
import com.caldevik.bean.ClassesSpace;
import com.caldevik.bean.ClassesSpaceDiscuss;
import com.caldevik.bean.User;
import com.caldevik.storage.AppStore;
import com.caldevik.storage.UserIdStore;
import com.caldevik.utils.DateFormatter;
import com.caldevik.utils.ImageLoader;
import com.caldevik.utils.ToastUtils;
import com.caldevik.wediget.MyGridView;

import java.util.ArrayList;

/**
 * 班级空间详情页
 */
public class ClassZoneDetailActivity extends BaseActivity {

    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_bar_title)
    TextView tv_bar_title;
    @Bind(R.id.iv_delete)
    ImageView ivDelete;
    @Bind(R.id.iv_like)
    ImageView ivLike;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.gv_class_zone)
    MyGridView gvClassZone;
    @Bind(R.id.ll_recommend)
    LinearLayout llRecommend;
    @Bind(R.id.tv_comment_count)
    TextView tvCommentCount;
    @Bind(R.id.tv_recommend_state)
    TextView tvRecommendState;
    @Bind(R.id.tv_plus_count)
    TextView tvPlusCount;
    @Bind(R.id.ll_plus)
    LinearLayout llPlus;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.rl_func)
    RelativeLayout rlFunc;
    @Bind(R.id.ll_comment_list)
    LinearLayout llCommentList;
    @Bind(R.id.et_comment)
    EditText etComment;
    @Bind(R.id.tv_send_comment)
    TextView tvSendComment;
    @Bind(R.id.rl_comment)
    RelativeLayout rlComment;
    @Bind(R.id.ll_comment)
    LinearLayout llComment;
    @Bind(R.id.scrollView)
    ScrollView scrollView;

    /**
     * 入口
     */
    public static void start(Activity activity,String sapceId){
        Intent intent = new Intent(activity, ClassZoneDetailActivity.class);
        intent.putExtra("spaceId", sapceId);
        activity.startActivity(intent);
    }
    /**
     * Read in initViews and may be null; in that case showSpace leaves the delete and recommend
     * views as the layout defines them.
     */
    private User currentUser;

    @Override
    protected void initBeforeViews() {
        setContentView(R.layout.activity_class_zone_detail);
    }

    @Override
    protected void initViews() {
        currentUser = UserIdStore.getCurrentUser(getApplicationContext());
        // loadSpace and sendComment both send this id, so it has to be read before either runs; a
        // missing extra yields null.
        spaceId = getIntent().getStringExtra("spaceId");
    }

    /**
     * Indexed by the parsed recommend status: 0, 1 and 2 map to the three review states in this
     * order.
     */
    String[] statusNames = new String[] {"正在审核","审核通过","审核未通过"};

    /**
     * Overwrites every view from space, and the comment list is cleared before it is refilled, so
     * a repeated call does not duplicate rows. The create time and the discuss list are
     * dereferenced without checks, so both must be non-null.
     */
    void showSpace(ClassesSpace space) {
        ImageLoader.displayAvatar(ClassZoneDetailActivity.this, space.getLogo(), ivHead);
        tvName.setText(space.getNickName());
        tvTime.setText(DateFormatter.format(space.getCreateTime().getTime()));
        tvContent.setText(space.getContent());
        tvCommentCount.setText(space.getDiscussTotal() + "");
        tvPlusCount.setText(space.getSupportTotal() + "");

        // Only non-teachers lose the delete and recommend controls; a teacher keeps whatever the
        // layout shows.
        if (currentUser != null){
            if (!currentUser.getUserType().equals(User.TYPE_TEACHER)) {
                ivDelete.setVisibility(View.GONE);
            }
            if (!currentUser.getUserType().equals(User.TYPE_TEACHER)) {
                llRecommend.setVisibility(View.GONE);
            }
        }


        // 点赞
        if (!TextUtils.isEmpty(space.getIsSupprt())) {
            // "1" means the post is already liked: the lit icon is shown and the button is
            // disabled so it cannot be pressed again. Any other non-empty value shows the gray,
            // clickable icon, while an empty or null value leaves the icon unchanged.
            if (space.getIsSupprt().equals("1")) {
                ivLike.setImageResource(R.drawable.ico_like_light);
                ivLike.setEnabled(false);
            }else {
                ivLike.setImageResource(R.drawable.ico_like_gray);
                ivLike.setEnabled(true);
            }
        }
        // -1 means no status. It stays -1 when the value is empty or not a number, and a parse
        // error is only printed.
        int recomendStatus = -1;
        try {
            if (!TextUtils.isEmpty(space.getIsRecommend())) {
                recomendStatus = Integer.parseInt(space.getIsRecommend());
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
		// 推荐状态
        if (recomendStatus != -1 && recomendStatus<3){
            llRecommend.setEnabled(false);
            tvRecommendState.setText(statusNames[recomendStatus]);
        }else{
            llRecommend.setEnabled(true);
            tvRecommendState.setText("推荐到学校");
        }


        // 评论
        llCommentList.removeAllViews();
        // Position of each comment within llCommentList, handed to the click listener through the
        // row's tag.
        int idx = 0;
        for (ClassesSpaceDiscuss d : space.getClassesSpaceDiscussList()) {
            TextView textView = (TextView) View.inflate(this, R.layout.item_discuss, null);
            SpannableString ss = new SpannableString(d.getDiscussUserName() + ":" + d.getContent());
            // Colours only the name plus the colon. For the name "Ann" the text begins "Ann:" and
            // the span covers indices 0 to 4, so the comment body keeps the default colour.
            ss.setSpan(new ForegroundColorSpan(0xFF004F6F), 0, d.getDiscussUserName().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(ss);
            // The tag bundles the post, the comment, the container and the index in this order for
            // DetailDiscussClickListener to read back; reordering changes what the listener
            // receives.
            ArrayList<Object> params = new ArrayList<Object>();
            params.add(space);
            params.add(d);
            params.add(llCommentList);
            params.add(idx);
            textView.setTag(params);
            textView.setOnClickListener(new DetailDiscussClickListener(this));
            llCommentList.addView(textView);
            idx++;
        }

        // 加载图片
        if (space.getClassesSpacePhotoList() != null && !space.getClassesSpacePhotoList().isEmpty()) {
            // One photo gives one column and two photos give two; three or more wrap in three
            // columns.
            if (space.getClassesSpacePhotoList().size() < 3) {
                gvClassZone.setNumColumns(space.getClassesSpacePhotoList().size());
            } else {
                gvClassZone.setNumColumns(3);
            }
            gvClassZone.setVisibility(View.VISIBLE);
            DetailPhotoAdapter pa = new DetailPhotoAdapter(ClassZoneDetailActivity.this, R.layout.item_grid,
                    space.getClassesSpacePhotoList());
            gvClassZone.setAdapter(pa);
            gvClassZone.setOnItemClickListener(new DetailPhotoItemClickListener(ClassZoneDetailActivity.this, space));
        }else{
        	// 不加图片
        	gvClassZone.setVisibility(View.GONE);
        }

        // 相应点击
        DetailClickListener detailClickListener = new DetailClickListener(ClassZoneDetailActivity.this, space);
        ivDelete.setOnClickListener(detailClickListener);
        ivShare.setOnClickListener(detailClickListener);
        llRecommend.setOnClickListener(detailClickListener);
        llPlus.setOnClickListener(detailClickListener);
        llComment.setOnClickListener(detailClickListener);

    }

    private String spaceId;

    @Override
    protected void initListeners() {
        tv_bar_title.setText("班级空间");
        scrollView.setOnTouchListener(new HideCommentTouchListener(this));
    }
    final void loadSpace() {
        ClassesSpace space = new ClassesSpace();
        space.setClassesSpaceId(spaceId);
        space.setUserId(AppStore.getUid(getApplicationContext()));
        // The query body carries only the post id and the signed-in user's uid, serialized with
        // fastjson.
        apiService.getClassesSpaceById(JSON.toJSONString(space)).enqueue(new LoadSpaceDetailCallback(ClassZoneDetailActivity.this));
    }

    @Override
    protected void initData() {
        loadSpace();
    }

    @OnClick(R.id.tv_send_comment)
    void sendComment() {
        // Requires at least two characters: "a" is rejected with a toast, while "ab" is sent.
        if (etComment.getText().length() > 1) {
            // Disabled before the request so a second tap cannot send the same comment again; no
            // method in this class re-enables it.
            tvSendComment.setEnabled(false);
            ClassesSpaceDiscuss discuss = new ClassesSpaceDiscuss();
            discuss.setClassesSpaceId(spaceId);
            discuss.setDiscussUserId(AppStore.getUid(getApplicationContext()));
            discuss.setContent(etComment.getText().toString());
            apiService.addClassesSpaceDiscuss(JSON.toJSONString(discuss)).enqueue(new CommentCallback(ClassZoneDetailActivity.this));
        } else {
            ToastUtils.show(getApplicationContext(), "评论至少为2个字");
        }
    }

}
