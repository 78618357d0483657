/*
 * Runs a class's shared feed: a pull-to-refresh list of posts under a header with the user's name,
 * avatar and cover, an orange title bar that fades in while scrolling, a comment box, and entries
 * to publishing and a ShenHe screen. initViews reads the class id and current user, initListeners
 * builds the header from them, and initData attaches header, adapter and listeners and requests
 * the first load. The list reloads on resume and after a ClassSpaceSendEvent. For teachers, each
 * load also requests page 1 of getNoApplyClassesSpaceList, which a VerifyEvent repeats.
 */
package com.caldevik.ui.classzone;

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
import com.caldevik.bean.ClassesSpace;
import com.caldevik.bean.ClassesSpaceDiscuss;
import com.caldevik.bean.MobilePageImg;
import com.caldevik.bean.User;
import com.caldevik.storage.AppStore;
import com.caldevik.storage.PageImgStore;
import com.caldevik.storage.UserIdStore;
import com.caldevik.event.ClassSpaceSendEvent;
import com.caldevik.event.VerifyEvent;
import com.caldevik.utils.ImageLoader;
import com.caldevik.utils.Logger;
import com.caldevik.utils.ToastUtils;
import com.caldevik.wediget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class ClassZoneActivity extends BaseActivity {
    @Bind(R.id.listView)
    XListView listView;
    @Bind(R.id.rlTitleBarWhite)
    RelativeLayout rlTitleBarWhite;
    @Bind(R.id.rlTitleBarOrange)
    RelativeLayout rlTitleBarOrange;
    @Bind(R.id.ivBack1)
    ImageView ivBack1;
    @Bind(R.id.ivPlus)
    ImageView ivPlus;
    @Bind(R.id.ivBack)
    ImageView ivBack;
    @Bind(R.id.tvBarTitle)
    TextView tvBarTitle;
    @Bind(R.id.tvNeedVerify)
    TextView tvNeedVerify;
    @Bind(R.id.etComment)
    EditText etComment;
    @Bind(R.id.rlComment)
    RelativeLayout rlComment;
    @Bind(R.id.tvSendComment)
    TextView tvSendComment;
    @Bind(R.id.tvNeedToShenHe)
    TextView tvNeedToShenHe;
    @Bind(R.id.rlShenHe)
    RelativeLayout rlShenHe;

    private ImageView headerImage;
    private ImageView userAvatar;
    private TextView userNameView;
    private View headerView;
    /**
     * Scroll distance at which the orange bar is fully opaque; stays 0 until getScrollOffset first
     * sets it to 300.
     */
    private int titleFadeDistance = 0;
    List<ClassesSpace> spaceList = new ArrayList<>();
    private String classId = "";
    String userName = "";
    ClassZoneAdapter adapter;
    int pageNum = 0;
    User currentUser;
    /**
     * sendComment copies this into the comment it sends; this class's own methods never assign it.
     */
    String discussSpaceId;
    @Bind(R.id.rlNewMsg)
    RelativeLayout rlNewMsg;
    @Bind(R.id.ivPlus1)
    ImageView ivPlus1;
    @Bind(R.id.ivHead1)
    ImageView ivHead1;

    /**
     * Requests one page of posts for classId and the logged-in user, with a length of 0 meaning
     * the default of 15 rows. The response goes to ClassZoneLoadCallback along with the page
     * number. For a teacher it also calls loadFirstPage, so every list load repeats that second
     * request.
     */
    void loadSpaces(final int currentPage, int length) {
        final ClassesSpace space = new ClassesSpace();
        space.setClassesId(classId);
        space.setUserId(AppStore.getUid(getApplicationContext()));
        Logger.debug("ClassesSpace:" + space);
        apiService.getClassesSpaceList(JSON.toJSONString(space), currentPage,length==0 ?15:length)
                .enqueue(new ClassZoneLoadCallback(this, currentPage));
        if (currentUser != null && currentUser.getUserType().equals(User.TYPE_TEACHER)){
            loadFirstPage();
        }
    }

    final void refreshList() {
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    public static void start(Activity caller, String clsId) {
        Intent intent = new Intent(caller, ClassZoneActivity.class);
        intent.putExtra("classId", clsId);
        caller.startActivity(intent);
    }

    @Override
    protected void initBeforeViews() {
        setContentView(R.layout.activity_classzone);
    }

    @Override
    protected void initViews() {
        //本地化clssid
        classId = getIntent().getStringExtra("classId");
        // currentUser may be null; initListeners and loadSpaces both check it before reading the
        // user type.
        currentUser = UserIdStore.getCurrentUser(getApplicationContext());
    }

    @Override
    protected void initListeners() {

        headerView = View.inflate(this, R.layout.include_private_zone_header, null);
        headerImage = (ImageView) headerView.findViewById(R.id.ivHeaderCover);
        userAvatar = (ImageView) headerView.findViewById(R.id.ivAvatar);
        userNameView = (TextView) headerView.findViewById(R.id.tvUserName);
        if (currentUser != null) {
            String userHeadUrl = "";
            String userName1 = "";
            // Teachers keep both plus icons for publishing, while parents and principals get them
            // hidden. A user of any other type still gets an empty name and an empty avatar url
            // applied below.
            if (currentUser.getUserType().equals(User.TYPE_TEACHER)) {
                userName = currentUser.getEmployee().getEmployeeName();
                userHeadUrl = currentUser.getEmployee().getHeadImg();
                userName1 = currentUser.getEmployee().getEmployeeName();
            } else if (currentUser.getUserType().equals(User.TYPE_PARENT)) {
                ivPlus.setVisibility(View.GONE);
                ivPlus1.setVisibility(View.GONE);
                userName = currentUser.getGuardian().getGuardianName();
                userHeadUrl = currentUser.getGuardian().getHeadImg();
                userName1 = currentUser.getGuardian().getGuardianName();
            } else if (currentUser.getUserType().equals(User.TYPE_PRINCIPAL)) {
                ivPlus.setVisibility(View.GONE);
                ivPlus1.setVisibility(View.GONE);
                userName = currentUser.getEmployee().getEmployeeName();
                userHeadUrl = currentUser.getEmployee().getHeadImg();
                userName1 = currentUser.getEmployee().getEmployeeName();
            }
            userNameView.setText(userName1);
            ImageLoader.displayAvatar(this, userHeadUrl, userAvatar);
        }
    }

    @Override
    protected void initData() {

        //封面图片
        MobilePageImg pageImg = PageImgStore.findByType(this, 3);
        // The cover is only replaced when a stored page image has a non-empty path.
        if (pageImg != null && !TextUtils.isEmpty(pageImg.getImgPath())) {
            ImageLoader.displayImage(this, (pageImg).getImgPath(), headerImage);
        }
        adapter = new ClassZoneAdapter(this, R.layout.item_classzone, spaceList);
        // headerView must already have been inflated by initListeners; it is added before
        // setAdapter, the order older ListView versions require for headers.
        listView.addHeaderView(headerView);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new ClassZoneScrollListener(this));
        listView.setOnTouchListener(new TouchHideCommentListener(this));
        loadSpaces(page,0);
        // Only pull-to-refresh is enabled; load-more at the bottom is off.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(new PullRefreshListener(this));
    }

    public int getScrollOffset(){
        int scrollOffset = 0;
        View c = listView.getChildAt(0); //this is the first visible row
        if (c != null) {
            int firstVisiblePosition = listView.getFirstVisiblePosition();
            // Estimates the distance scrolled as the pixels hidden above the first visible row
            // plus the rows before it, each taken at the first child's height. Example: top -50,
            // first visible position 1 and height 200 give 50 + 200 = 250.
            scrollOffset = -c.getTop() + firstVisiblePosition * c.getHeight();
            if (titleFadeDistance == 0) {
                titleFadeDistance = 300;//封面高度 //最顶端距离
            }
            if (scrollOffset <= titleFadeDistance) {
                //滑动到300像素时候 ，alpha值刚好变为1
                float alpha = scrollOffset / 300.0f;
                rlTitleBarOrange.setAlpha(alpha);
            } else {
                rlTitleBarOrange.setAlpha(1f);
            }
        }
        return scrollOffset;
    }

    @Subscribe
    public void onClassSpaceSendEvent(ClassSpaceSendEvent event) {
        // Reloads from page 1 with page * 15 rows, so everything shown so far comes back in one
        // request; page 2 asks for 30. When page is 0, the length 0 falls back to 15.
        loadSpaces(1, page * 15);
    }

    @Subscribe
    public void onVerifyEvent(VerifyEvent event) {
        loadFirstPage();
    }

    @OnClick(R.id.tvSendComment)
    void sendComment() {
        // length() > 1 requires at least two characters, as the toast below says.
        if (etComment.getText().length() > 1) {
            // The send button is disabled before the request so further taps don't enqueue the
            // same comment again.
            tvSendComment.setEnabled(false);
            ClassesSpaceDiscuss comment = new ClassesSpaceDiscuss();
            comment.setClassesSpaceId(discussSpaceId);
            comment.setDiscussUserId(AppStore.getUid(getApplicationContext()));
            comment.setContent(etComment.getText().toString());
            apiService.addClassesSpaceDiscuss(JSON.toJSONString(comment))
                    .enqueue(new SendCommentCallback(this, comment));
        } else {
            ToastUtils.show(getApplicationContext(), "评论至少为2个字");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same reload as after a ClassSpaceSendEvent, so returning from the publish or ShenHe
        // screen shows a fresh list.
        loadSpaces(1, page * 15);
    }

    private void loadFirstPage(){
        ClassesSpace space = new ClassesSpace();
        space.setClassesId(classId);
        space.setUserId(AppStore.getUid(getApplicationContext()));
            // Always asks for page index "1"; the response goes to ShenHeLoadCallback.
            space.setPageIndex("1");
        apiService.getNoApplyClassesSpaceList(JSON.toJSONString(space))
                .enqueue(new ShenHeLoadCallback(this));
    }

    @OnClick(R.id.rlShenHe)
    void clickShenHe(){
        VerifyClassZoneActivity.start(this,classId);
    }

    @OnClick(R.id.ivPlus)
    void clickPlus() {
        PublishToClassActivity.start(this, classId);
    }
}
