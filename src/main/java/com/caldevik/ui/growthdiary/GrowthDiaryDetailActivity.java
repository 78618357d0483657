/*
 * Shows one growth-diary note in detail. It loads the note by id from the server and fills the
 * header, text, like and recommend state, comment list and photo grid. The note id arrives as an
 * intent extra set by start, is kept by initViews and is sent by loadNote from initData. bindNote
 * wires one shared action listener to the note's buttons and a click listener to each comment row.
 * That action listener stores the reply target on the activity, and sendComment reads it back.
 */
package com.caldevik.ui.growthdiary;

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
import com.caldevik.bean.StudentNote;
import com.caldevik.bean.StudentNoteDiscuss;
import com.caldevik.bean.User;
import com.caldevik.storage.AppStore;
import com.caldevik.storage.UserIdStore;
import com.caldevik.utils.DateFormatter;
import com.caldevik.utils.ImageLoader;
import com.caldevik.utils.ToastUtils;
import com.caldevik.wediget.MyGridView;

import java.util.ArrayList;
import java.util.List;

/****************************************************
 * <p>《 成长日记 详情》 </p>
 */
public class GrowthDiaryDetailActivity extends BaseActivity {

    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.iv_delete)
    ImageView ivDelete;
    @Bind(R.id.tv_bar_title)
    TextView tv_bar_title;
    @Bind(R.id.iv_like)
    ImageView ivLike;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.gv_classZone)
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
    @Bind( R.id.ll_comment_list)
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

    private String noteId;
    /**
     * Indexed by the note's isRecommend value parsed as an int, so "0" shows the first state, "1"
     * the second and "2" the third.
     */
    String[] recommendStates = {"正在审核", "审核通过", "审核未通过"};
    String replyNoteId;
    String replyKindergartenId;
    private User currentUser;

    public static void start(Activity activity, String studentNoteId) {
        Intent i = new Intent(activity, GrowthDiaryDetailActivity.class);
        i.putExtra("studentNoteId", studentNoteId);
        activity.startActivity(i);
    }

    /**
     * Fills every view from the note. It expects createTime and the discussion list to be
     * non-null, since both are dereferenced without checks.
     */
    void bindNote(StudentNote note) {
        ImageLoader.displayAvatar(this, note.getGuardianLogo(), ivHead);
        tvName.setText(note.getCreateEmployeeName());
        tvTime.setText(DateFormatter.format(note.getCreateTime().getTime()));
        tvContent.setText(note.getContent());
        tvCommentCount.setText(note.getDiscussTotal() + "");
        tvPlusCount.setText(note.getSupportTotal() + "");
        // Only non-parent users lose the delete and recommend controls; when no current user is
        // stored, both keep their layout visibility.
        if (currentUser != null) {
            if (!currentUser.getUserType().equals(User.TYPE_PARENT)) {
                ivDelete.setVisibility(View.GONE);
            }
            if (!currentUser.getUserType().equals(User.TYPE_PARENT)) {
                llRecommend.setVisibility(View.GONE);
            }
        }
        // "1" marks the note as already liked, showing the pressed icon and disabling it. Any
        // other non-empty value restores the normal icon, and an empty value leaves the icon as
        // the layout set it.
        if (!TextUtils.isEmpty(note.getIsSupprt())) {
            if (note.getIsSupprt().equals("1")) {
                ivLike.setImageResource(R.mipmap.like_pressed);
                ivLike.setEnabled(false);
            } else {
                ivLike.setImageResource(R.mipmap.like_normal);
                ivLike.setEnabled(true);
            }
        }
        // Any non-empty recommend state disables the recommend row. A non-numeric value leaves the
        // label unchanged, because the parse exception is only printed.
        if (!TextUtils.isEmpty(note.getIsRecommend())) {
            llRecommend.setEnabled(false);
            try {
                tvRecommendState.setText(recommendStates[Integer.parseInt(note.getIsRecommend())]);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else {
            llRecommend.setEnabled(true);
        }
        // Clearing first keeps a second bind from appending the same comments again.
        llCommentList.removeAllViews();
        int i = 0;
        for (StudentNoteDiscuss discuss : note.getStudentNoteDiscussList()) {
            TextView tvComment = (TextView) View.inflate(this, R.layout.item_comment, null);
            if (TextUtils.isEmpty(discuss.getNickName())) {
                discuss.setNickName("");
            }
            SpannableString ss = new SpannableString(discuss.getNickName() + ":" + discuss.getContent());
            // The colour span covers the nickname plus the colon. For nickname "Amy" and content
            // "hi" the text is "Amy:hi" and characters 0 to 4 ("Amy:") are coloured. An empty
            // nickname colours only the colon; a missing nickname is set to "" first so that
            // length() has a value to work on.
            ss.setSpan(new ForegroundColorSpan(0xff004f6f),
                    0, discuss.getNickName().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvComment.setText(ss);
            // 评论条目携带所属动态、评论、列表及位置
            List<Object> stuff = new ArrayList<>();
            stuff.add(note);
            stuff.add(discuss);
            stuff.add(llCommentList);
            // i counts the rows added so far, so it equals this row's child index in llCommentList
            // at the time of binding.
            stuff.add(i);
            tvComment.setTag(stuff);
            tvComment.setOnClickListener(new DetailDiscussClickListener(this));
            llCommentList.addView(tvComment);
            i++;
        }
        if (note.getStudentNotePhotoList() == null || note.getStudentNotePhotoList().isEmpty()) {
            gvClassZone.setVisibility(View.GONE);
        } else {
            // Columns equal the photo count up to three: 2 photos give 2 columns, 5 photos give 3.
            if (note.getStudentNotePhotoList().size() < 3) {
                gvClassZone.setNumColumns(note.getStudentNotePhotoList().size());
            } else {
                gvClassZone.setNumColumns(3);
            }
            gvClassZone.setVisibility(View.VISIBLE);
            DetailPhotoAdapter adapter = new DetailPhotoAdapter(this, R.layout.item_classzone_photo, note.getStudentNotePhotoList());
            gvClassZone.setAdapter(adapter);
            gvClassZone.setOnItemClickListener(new NotePhotoClickListener(this, note));
        }

        // One listener serves all five buttons and dispatches on the clicked view's id.
        DetailActionListener actionListener = new DetailActionListener(this, note);
        ivDelete.setOnClickListener(actionListener);
        ivShare.setOnClickListener(actionListener);
        llRecommend.setOnClickListener(actionListener);
        llPlus.setOnClickListener(actionListener);
        llComment.setOnClickListener(actionListener);
    }

    /**
     * The request body is the JSON of a StudentNote carrying only the note id and the current user
     * id. It relies on noteId having been read from the intent in initViews.
     */
    final void loadNote() {
        StudentNote params = new StudentNote();
        params.setStudentNoteId(noteId);
        params.setUserId(AppStore.getUid(getApplicationContext()));
        apiService.getStudentNoteById(JSON.toJSONString(params)).enqueue(new DetailLoadCallback(this));
    }

    @Override
    protected void initBeforeViews() {
        setContentView(R.layout.activity_growthdiary_detail);
    }

    @Override
    protected void initViews() {
        currentUser = UserIdStore.getCurrentUser(getApplicationContext());
        noteId = getIntent().getStringExtra("studentNoteId");
    }

    @Override
    protected void initListeners() {
        tv_bar_title.setText("成长日记");
        scrollView.setOnTouchListener(new DetailTouchListener(this));
    }

    @Override
    protected void initData() {
        loadNote();
    }

    @OnClick( R.id.tv_send_comment)
    void sendComment() {
        // More than one character is required, so "a" is rejected with a toast while "ab" is sent.
        if (etComment.getText().length() > 1) {
            // The send view is disabled before the request is enqueued, so repeated taps cannot
            // post the same comment twice while it is pending.
            tvSendComment.setEnabled(false);
            StudentNoteDiscuss discuss = new StudentNoteDiscuss();
            discuss.setStudentNoteId(replyNoteId);
            discuss.setKindergartenId(replyKindergartenId);
            discuss.setCreateUserId(AppStore.getUid(getApplicationContext()));
            discuss.setContent(etComment.getText().toString());
            apiService.addStudentNoteDiscuss(JSON.toJSONString(discuss)).enqueue(new CommentPublishCallback(this));
        } else {
            ToastUtils.show(getApplicationContext(), "评论至少为2个字");
        }
    }
}
