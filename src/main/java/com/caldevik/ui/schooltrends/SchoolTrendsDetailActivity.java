/*
 * Detail screen for one school trend. start puts the trend id in the intent, initViews reads it
 * back along with the stored user, and initData calls loadDynamic. LoadTrendCallback parses the
 * reply and calls bindDynamic, which fills the header, counts, like state, comment rows, photo
 * grid and action listeners. sendComment posts a new comment through SendCommentCallback.
 */
package com.caldevik.ui.schooltrends;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.caldevik.bean.SchoolDynamic;
import com.caldevik.bean.SchoolDynamicDiscuss;
import com.caldevik.bean.User;
import com.caldevik.storage.AppStore;
import com.caldevik.storage.UserIdStore;
import com.caldevik.utils.DateFormatter;
import com.caldevik.utils.ImageLoader;
import com.caldevik.utils.ToastUtils;
import com.caldevik.wediget.MyGridView;

import java.util.ArrayList;

public class SchoolTrendsDetailActivity extends BaseActivity {

    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_bar_title)
    TextView tv_bar_title;
    @Bind(R.id.tv_time)
    TextView tvTime;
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
    @Bind(R.id.scroll_view)
    ScrollView scrollView;

    String[] auditStatusLabels = {"正在审核","审核通过","审核未通过"};
    private String schoolDynamicId;
    /**
     * Trend id that sendComment puts on each new comment; it is separate from schoolDynamicId,
     * which comes from the intent and is what loadDynamic requests.
     */
    String discussDynamicId;
    String schoolId;
    private User currentUser;

    /**
     * Only the trend id travels, under the key "schoolDynamicId", which initViews reads back with
     * the same key.
     */
    public static void start(Activity from, String schoolDynamicId) {
        Intent intent = new Intent(from, SchoolTrendsDetailActivity.class);
        intent.putExtra("schoolDynamicId", schoolDynamicId);
        from.startActivity(intent);
    }

    /**
     * Called by LoadTrendCallback with the parsed trend. Each call clears and rebuilds the comment
     * rows and replaces the grid adapter and listeners, so binding again after a reload does not
     * duplicate rows.
     */
    void bindDynamic(SchoolDynamic dynamic) {
        ImageLoader.displayAvatar(this, dynamic.getLogo(), ivHead);
        tvName.setText(dynamic.getCreateEmployeeName());
        // getCreateTime must not be null here; a throw from this line is caught by
        // LoadTrendCallback and shown as a load failure.
        tvTime.setText(DateFormatter.formatTime(dynamic.getCreateTime().getTime()));
        tvContent.setText(dynamic.getContent());

        tvCommentCount.setText("" + dynamic.getDiscussTotal());
        tvPlusCount.setText("" + dynamic.getSupportTotal());

        llRecommend.setVisibility(View.GONE);

        // A null or empty support flag leaves the like view in its layout state. "1" shows the
        // liked image and disables the view so the trend cannot be liked twice; any other value
        // enables it.
        if (!TextUtils.isEmpty(dynamic.getIsSupprt())) {
            if (dynamic.getIsSupprt().equals("1")) {
                ivLike.setImageResource(R.drawable.like);
                ivLike.setEnabled(false);
            } else {
                ivLike.setImageResource(R.drawable.unlike);
                ivLike.setEnabled(true);
            }
        }

        // Only a known non-principal user loses the delete icon; when no user is stored, the icon
        // stays visible.
        if ((currentUser != null) && !currentUser.getUserType().equals(User.TYPE_PRINCIPAL)) {
            ivDelete.setVisibility(View.GONE);
        }

        // Clearing first keeps each row's position in step with index, which starts at 0 and goes
        // into the row's tag.
        llCommentList.removeAllViews();
        int index = 0;
        for (SchoolDynamicDiscuss discuss : dynamic.getSchoolDynamicDiscussList()) {
            TextView tvReply = (TextView) View.inflate(this, R.layout.item_comment, null);
            //设置内容
            if (TextUtils.isEmpty(discuss.getDiscussUserName())) {
                // A null or empty name becomes "", so the text below never contains "null" and
                // length() is safe; the row then starts with ":".
                discuss.setDiscussUserName("");
            }
            SpannableString sp = new SpannableString(discuss.getDiscussUserName() + ":" + discuss.getContent());
            // The colour covers the name plus the colon: for name "Li" and content "hi" the text
            // is "Li:hi", and the exclusive range 0 to 3 colours "Li:".
            sp.setSpan(new ForegroundColorSpan(0xFF004F6F), 0, discuss.getDiscussUserName().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvReply.setText(sp);
            // The order trend, comment, container, index is the exact four-entry shape that
            // DetailDiscussClickListener checks before it offers deletion.
            ArrayList<Object> tagList = new ArrayList<>();
            tagList.add(dynamic);
            tagList.add(discuss);
            tagList.add(llCommentList);
            tagList.add(index);
            tvReply.setTag(tagList);
            tvReply.setOnClickListener(new DetailDiscussClickListener(this));

            llCommentList.addView(tvReply);
            index++;
        }
        if (dynamic.getSchoolDynamicPhotoList() != null && !dynamic.getSchoolDynamicPhotoList().isEmpty()) {
            // The column count follows the photo count up to three: one photo gives one column,
            // two give two, and five give three columns over two rows.
            if (dynamic.getSchoolDynamicPhotoList().size() < 3) {
                gvClassZone.setNumColumns(dynamic.getSchoolDynamicPhotoList().size());
            } else {
                gvClassZone.setNumColumns(3);
            }
            gvClassZone.setVisibility(View.VISIBLE);
            DetailPhotoGridAdapter photoGridAdapter = new DetailPhotoGridAdapter(this, R.layout.item_class_photo_grid, dynamic.getSchoolDynamicPhotoList());
            gvClassZone.setAdapter(photoGridAdapter);
            gvClassZone.setOnItemClickListener(new DetailPhotoItemClickListener(this,dynamic));
        } else {
            gvClassZone.setVisibility(View.GONE);
         /**隐藏**/
        }
        DetailActionListener actionListener = new DetailActionListener(this, dynamic);
        ivDelete.setOnClickListener(actionListener);
        ivShare.setOnClickListener(actionListener);
        llPlus.setOnClickListener(actionListener);
        llComment.setOnClickListener(actionListener);
    }


    /**
     * 加载动态
     */
    final void loadDynamic() {
        // The request body is a SchoolDynamic serialized to JSON that carries only the trend id
        // and the caller's uid.
        SchoolDynamic schoolDynamic = new SchoolDynamic();
        schoolDynamic.setSchoolDynamicId(schoolDynamicId);
        schoolDynamic.setUserId(AppStore.getUid(getApplicationContext()));
        apiService.getSchoolDynamicById(JSON.toJSONString(schoolDynamic)).enqueue(new LoadTrendCallback(this));
    }

    @Override
    protected void initBeforeViews() {
        setContentView(R.layout.activity_schooltrends_detail);
    }

    @Override
    protected void initViews() {
        currentUser = UserIdStore.getCurrentUser(getApplicationContext());
        Intent intent = getIntent();
        schoolDynamicId = intent.getStringExtra("schoolDynamicId");
    }

    @Override
    protected void initListeners() {
        tv_bar_title.setText("校园动态");
        scrollView.setOnTouchListener(new HideCommentTouchListener(this));
    }

    @Override
    protected void initData() {
        loadDynamic();
    }

    @OnClick(R.id.tv_send_comment)
    void sendComment() {
        // length() > 1 needs at least two characters, whitespace included, which matches the
        // toast; a single character is rejected.
        if (etComment.getText().length() > 1) {
            // The send view is disabled before the request so repeat taps cannot post twice;
            // nothing in this method turns it back on.
            tvSendComment.setEnabled(false);
            SchoolDynamicDiscuss discuss = new SchoolDynamicDiscuss();
            discuss.setSchoolDynamicId(discussDynamicId);
            discuss.setContent(etComment.getText().toString());
            discuss.setCreateUserId(AppStore.getUid(getApplicationContext()));
            apiService.addSchoolDynamicDiscuss(JSON.toJSONString(discuss)).enqueue(new SendCommentCallback(this));
        } else {
            ToastUtils.show(getApplicationContext(), "评论至少为2个字");
        }
    }
}
