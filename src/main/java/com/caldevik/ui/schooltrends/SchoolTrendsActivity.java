/*
 * Shows a kindergarten's school posts in a pull-to-refresh list under a header view and lets the
 * user comment on them. initViews reads the current user and, by user type and the current role
 * index, picks the kindergartenId and display name. loadDynamics puts that kindergartenId into its
 * JSON query, and initListeners fills the header from the same user. loadDynamics enqueues the
 * list request with DynamicListCallback, and for principals it also sends the no-apply request
 * through ShenHeStatusCallback. The list reloads on resume and on SchoolTrendsEvent, and
 * updateTitleAlpha sets the orange title bar's alpha from the scroll offset.
 */
package com.caldevik.ui.schooltrends;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.squareup.otto.Subscribe;
import com.caldevik.R;
import com.caldevik.base.BaseActivity;
import com.caldevik.bean.Classes;
import com.caldevik.bean.Kindergarten;
import com.caldevik.bean.MobilePageImg;
import com.caldevik.bean.SchoolDynamic;
import com.caldevik.bean.SchoolDynamicDiscuss;
import com.caldevik.bean.Student;
import com.caldevik.bean.User;
import com.caldevik.event.SchoolTrendsEvent;
import com.caldevik.event.VerifyEvent;
import com.caldevik.storage.AppStore;
import com.caldevik.storage.PageImgStore;
import com.caldevik.storage.UserIdStore;
import com.caldevik.utils.ImageLoader;
import com.caldevik.utils.Logger;
import com.caldevik.utils.ToastUtils;
import com.caldevik.wediget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class SchoolTrendsActivity extends BaseActivity {

    @Bind(R.id.rl_titlebar_white)
    RelativeLayout rlTitleBarWhite;
    @Bind(R.id.rl_titlebar_orange)
    RelativeLayout rlTitleBarOrange;
    @Bind(R.id.iv_back1)
    ImageView ivBack1;
    @Bind(R.id.iv_plus)
    ImageView ivPlus;
    @Bind(R.id.iv_plus1)
    ImageView ivPlus1;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;
    @Bind(R.id.tv_need_verify)
    TextView tvNeedVerify;
    @Bind(R.id.rl_new_msg)
    RelativeLayout rlNewMsg;
    @Bind(R.id.et_comment)
    EditText etComment;
    @Bind(R.id.rl_comment)
    RelativeLayout rlComment;
    @Bind(R.id.tv_send)
    TextView tvSendComment;

    @Bind(R.id.iv_head1)
    ImageView ivHead1;
    @Bind(R.id.tv_need_to_shenhe)
    TextView tvNeedToShenHe;
    @Bind(R.id.rl_shenhe)
    RelativeLayout rlShenHe;

    @Bind(R.id.listView)
    XListView listView;
    SchoolDynamicAdapter adapter;
    private View headerView;
    private TextView tvName;
    private ImageView ivHeadImg;
    private ImageView ivBackground;
    User currentUser;
    String schoolDynamicId;
    int commentPosition;
    String userNameCache;

    /**
     * Scroll offset in pixels at which the orange bar becomes fully opaque. A value of 0 means not
     * set yet, and updateTitleAlpha sets it to 300 on first use.
     */
    private int titleBarThreshold = 0;
    List<SchoolDynamic> dynamics = new ArrayList<>();
    private String kindergartenId = "";
    String userDisplayName = "";
    int pageIndex = 0;

    /**
     * Builds the query from kindergartenId and the current user id, serializes it with fastjson
     * and enqueues the list call. DynamicListCallback receives the requested pageIndex along with
     * this activity.
     */
    final void loadDynamics(int pageIndex, int pageSize) {
        SchoolDynamic q = new SchoolDynamic();
        q.setKindergartenId(kindergartenId);
        q.setUserId(AppStore.getUid(getApplicationContext()));
        Logger.debug("SchoolDynamic:" + q);
        // A pageSize of 0 means the default of 15. initData passes 0, and onResume on page 0
        // passes 0 * 15 = 0, so both ask for 15 items; on page 2, onResume asks for 30.
        if (pageSize == 0) pageSize = 15;
        apiService.getSchoolDynamicList(JSON.toJSONString(q), pageIndex, pageSize).enqueue(new DynamicListCallback(this, pageIndex));

        // Only principals also send the no-apply request; a null currentUser skips it.
        if (currentUser != null && currentUser.getUserType().equals(User.TYPE_PRINCIPAL)) {
            loadNewDynamics();
        }
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SchoolTrendsActivity.class);
        activity.startActivity(intent);
    }

    final void stopListLoading() {
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    /**
     * Always asks for page "1" of the no-apply list for this kindergarten and user;
     * ShenHeStatusCallback handles the reply.
     */
    private void loadNewDynamics() {
        SchoolDynamic schoolDynamic = new SchoolDynamic();
        schoolDynamic.setKindergartenId(kindergartenId);
        schoolDynamic.setUserId(AppStore.getUid(getApplicationContext()));
        schoolDynamic.setPageIndex("1");
        apiService.getNoApplySchoolDynamicList(JSON.toJSONString(schoolDynamic)).enqueue(new ShenHeStatusCallback(this));
    }

    @OnClick(R.id.iv_plus)
    void clickPlus() {
        PublishToSchoolTrendsActivity.start(this);
    }

    @OnClick(R.id.rl_shenhe)
    void clickShenHe() {
        // Needs currentUser to be set and getCurrentRole() to be a valid index into its
        // kindergarten list; otherwise this line throws.
        Kindergarten schoolKindergarten = currentUser.getKindergartenList().get(AppStore.getCurrentRole());
        VerifySchoolTrendsActivity.start(this, schoolKindergarten.getKindergartenId());
    }

    @Override
    protected void initBeforeViews() {
        setContentView(R.layout.activity_school_trends);
    }

    @Override
    protected void initViews() {
        // The role index from AppStore selects one entry from the list that matches the user type.
        // kindergartenId stays empty if the user is missing or of another type.
        currentUser = UserIdStore.getCurrentUser(getApplicationContext());
        if (currentUser != null) {
            if (currentUser.getUserType().equals(User.TYPE_PARENT)) {
                Student student = currentUser.getStudentList().get(AppStore.getCurrentRole());
                kindergartenId = student.getKindergartenId();
                // Parents and teachers get neither plus icon, so they cannot open the publish
                // screen from here. The principal branch leaves both icons as the layout sets
                // them.
                ivPlus1.setVisibility(View.GONE);
                ivPlus.setVisibility(View.GONE);
                userDisplayName = currentUser.getGuardian().getGuardianName();
            } else if (currentUser.getUserType().equals(User.TYPE_TEACHER)) {
                Classes classes = currentUser.getClassesList().get(AppStore.getCurrentRole());
                kindergartenId = classes.getKindergartenId();
                ivPlus1.setVisibility(View.GONE);
                ivPlus.setVisibility(View.GONE);
                userDisplayName = currentUser.getEmployee().getEmployeeName();
            } else if (currentUser.getUserType().equals(User.TYPE_PRINCIPAL)) {
                Kindergarten kindergarten = currentUser.getKindergartenList().get(AppStore.getCurrentRole());
                kindergartenId = kindergarten.getKindergartenId();
                userDisplayName = currentUser.getEmployee().getEmployeeName();
            }
        }
    }

    @Override
    protected void initListeners() {
        tvBarTitle.setText("校园动态");
        headerView = View.inflate(this, R.layout.list_item_classzone_header2, null);
        ivBackground = (ImageView) headerView.findViewById(R.id.iv_background);
        ivHeadImg = (ImageView) headerView.findViewById(R.id.iv_head);
        tvName = (TextView) headerView.findViewById(R.id.tv_name);
        ivBackground.setImageResource(R.drawable.classzone_bg);

        // Reads currentUser, so it depends on initViews having set it first.
        if (currentUser != null) {
            String headImgUrl = "";
            String name = "";
            // Only principals see ivPlus here. The avatar and name come from the employee record
            // for principals and teachers and from the guardian record for parents.
            if (currentUser.getUserType().equals(User.TYPE_PRINCIPAL)) {
                ivPlus.setVisibility(View.VISIBLE);
                headImgUrl = currentUser.getEmployee().getHeadImg();
                name = currentUser.getEmployee().getEmployeeName();
            } else if (currentUser.getUserType().equals(User.TYPE_PARENT)) {
                ivPlus.setVisibility(View.GONE);
                headImgUrl = currentUser.getGuardian().getHeadImg();
                name = currentUser.getGuardian().getGuardianName();
            } else if (currentUser.getUserType().equals(User.TYPE_TEACHER)) {
                ivPlus.setVisibility(View.GONE);
                headImgUrl = currentUser.getEmployee().getHeadImg();
                name = currentUser.getEmployee().getEmployeeName();
            }
            ImageLoader.displayAvatar(this, headImgUrl, ivHeadImg);
            tvName.setText(name);
        }
    }

    @Override
    protected void initData() {
        MobilePageImg pageImg = PageImgStore.findByType(this, 4);
        // A page image with a non-empty path replaces the bundled header background; otherwise the
        // drawable set in initListeners stays.
        if (pageImg != null && !TextUtils.isEmpty(pageImg.getImgPath())) {
            ImageLoader.displayImage(this, pageImg.getImgPath(), ivBackground);
        }

        adapter = new SchoolDynamicAdapter(this, R.layout.list_item_classzone, dynamics);
        // The header becomes the list's first row, which is the child that updateTitleAlpha
        // measures while it is on screen.
        listView.addHeaderView(headerView);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new ListScrollListener(this));
        listView.setOnTouchListener(new TouchHideCommentListener(this));

        loadDynamics(page, 0);
        // Load-more is off and pull-to-refresh is on; RefreshLoadCallback receives the list's
        // refresh and load callbacks.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(new RefreshLoadCallback(this));
    }

    /**
     * Estimates the scroll offset as the first visible position times the row height plus how far
     * that row is scrolled up, which assumes equal row heights. For example, position 1, height
     * 200 and top -50 give 50 + 200 = 250, so alpha is 250 / 300 ≈ 0.83. Past 300 the bar is
     * opaque; with no child the method returns 0 and leaves alpha alone.
     */
    public int updateTitleAlpha() {
        int iHeight = 0;
        View c = listView.getChildAt(0); //this is the first visible row
        if (c != null) {
            int firstVisiblePosition = listView.getFirstVisiblePosition();
            iHeight = -c.getTop() + firstVisiblePosition * c.getHeight();
            if (titleBarThreshold == 0) titleBarThreshold = 300;
            if (iHeight <= titleBarThreshold) {
                rlTitleBarOrange.setAlpha(iHeight / 300.0f);
            } else {
                rlTitleBarOrange.setAlpha(1.0f);
            }
        }
        return iHeight;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the screen resumes, with a page size of page * 15.
        loadDynamics(page, page * 15);
    }


    @Subscribe
    public void onSchoolTrendsEvent(SchoolTrendsEvent event) {
        loadDynamics(page, page*15);
    }

    @Subscribe
    public void onVerifyEvent(VerifyEvent event) {
        loadNewDynamics();
    }

    @OnClick(R.id.tv_send)
    void sendComment() {
        // Requires at least two characters (length > 1); shorter text only shows a toast.
        if (etComment.getText().toString().length() > 1) {
            // The send button is disabled before the request, so repeated taps cannot post the
            // same comment again while it is in flight. SendDiscussCallback receives the discuss
            // object.
            tvSendComment.setEnabled(false);
            SchoolDynamicDiscuss discuss = new SchoolDynamicDiscuss();
            // The target post comes from the schoolDynamicId field, so that field must hold the
            // right id before this runs.
            discuss.setSchoolDynamicId(schoolDynamicId);
            discuss.setContent(etComment.getText().toString());
            discuss.setCreateUserId(AppStore.getUid(getApplicationContext()));
            apiService.addSchoolDynamicDiscuss(JSON.toJSONString(discuss)).enqueue(new SendDiscussCallback(this, discuss));
        } else {
            ToastUtils.show(getApplicationContext(), "评论至少为2个字");
        }
    }
}
