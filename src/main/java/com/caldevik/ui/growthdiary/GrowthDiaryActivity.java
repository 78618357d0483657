/*
 * Shows a student's growth-diary notes in a pull-to-refresh list, with an image header and an
 * orange title bar that fades in on scroll. The student ID comes from the start intent, and the
 * user type decides the class ID, display name and plus button visibility. loadNotes enqueues
 * requests whose NoteListCallback receives this activity and the request type. Notes reload on
 * resume and on each StudentNoteSendEvent. sendComment posts a comment using the current
 * studentNoteId and kindergartenId.
 */
package com.caldevik.ui.growthdiary;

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
import com.caldevik.bean.MobileMsg;
import com.caldevik.bean.MobilePageImg;
import com.caldevik.bean.StudentNote;
import com.caldevik.bean.StudentNoteDiscuss;
import com.caldevik.bean.User;
import com.caldevik.storage.AppStore;
import com.caldevik.storage.PageImgStore;
import com.caldevik.storage.UserIdStore;
import com.caldevik.event.StudentNoteSendEvent;
import com.caldevik.utils.ImageLoader;
import com.caldevik.utils.Logger;
import com.caldevik.utils.ToastUtils;
import com.caldevik.wediget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class GrowthDiaryActivity extends BaseActivity {
    @Bind(R.id.list_view)
    XListView listView;
    @Bind(R.id.rl_title_bar_white)
    RelativeLayout rlTitleBarWhite;
    @Bind(R.id.rl_title_bar_orange)
    RelativeLayout rlTitleBarOrange;
    @Bind(R.id.iv_back1)
    ImageView ivBack1;
    @Bind(R.id.iv_plus)
    ImageView ivPlus;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;
    @Bind(R.id.tv_need_verify)
    TextView tvNeedVerify;
    @Bind(R.id.rl_new_msg)
    RelativeLayout rlNewMsg;
    @Bind(R.id.etComment)
    EditText etComment;
    @Bind(R.id.rlComment)
    RelativeLayout rlComment;
    @Bind(R.id.tvSendComment)
    TextView tvSendComment;
    private ImageView headerImage;

    private View headerView;

    StudentNoteAdapter noteAdapter;
    /**
     * Package-private, so classes in this package that hold the activity can read and assign them.
     */
    String studentNoteId,kindergartenId;
    User user;
    List<StudentNote> noteList = new ArrayList<>();
    /**
     * classesId is assigned only for parents; teachers and principals keep the empty string, and
     * their plus button is hidden.
     */
    private String studentId = "", classesId = "";
    String userName = "";

    int pageIndex = 0;
    @OnClick(R.id.iv_plus)
    void clickPlus(){
        PublishToDiaryActivity.start(this,classesId);
    }

    /**
     * Sends only the student and current user IDs as the JSON query. type goes both to the API and
     * to NoteListCallback. A pageSize of 0 means 15, as in the first request from initData.
     */
    void loadNotes(int type,int pageSize){
        StudentNote studentNote = new StudentNote();
        studentNote.setStudentId(studentId);
        studentNote.setUserId(AppStore.getUid(getApplicationContext()));

        Logger.debug("ClassesSpace:"+studentNote);
        if(pageSize==0)pageSize=15;
        Call<MobileMsg> call = apiService.getStudentNoteList(JSON.toJSONString(studentNote), type, pageSize);
        call.enqueue(new NoteListCallback(this,type));
    }

    public static void start(Activity activity,String studentId){
        Intent intent = new Intent(activity,GrowthDiaryActivity.class);
        intent.putExtra("studentId",studentId);
        activity.startActivity(intent);
    }

    @Override
    protected void initBeforeViews() {
        setContentView(R.layout.activity_student_note);
    }

    @Override
    protected void initViews() {
        studentId = getIntent().getStringExtra("studentId");
        user = UserIdStore.getCurrentUser(getApplicationContext());
    }

    @Override
    protected void initListeners() {
        headerView = View.inflate(this, R.layout.item_note_header, null);
        headerImage = (ImageView) headerView.findViewById(R.id.iv_header);
        if(user!=null){
            if(user.getUserType().equals(User.TYPE_PARENT)){
                // A parent's class is the first class of the student selected by
                // AppStore.getCurrentRole().
                classesId = user.getStudentList().get(AppStore.getCurrentRole()).getTakeClassesList().get(0).getClassesId();
                userName= user.getGuardian().getGuardianName();
            }else if(user.getUserType().equals(User.TYPE_TEACHER)){
                ivPlus.setVisibility(View.GONE);
                userName = user.getEmployee().getEmployeeName();
            }

                else if(user.getUserType().equals(User.TYPE_PRINCIPAL)){
                userName = user.getEmployee().getEmployeeName();
                ivPlus.setVisibility(View.GONE);
            }
        }
    }

    final void refreshList(){
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    @Override
    protected void initData() {
        // Page image type 2 fills the header; with no stored image or an empty path the header
        // stays blank.
        MobilePageImg img = PageImgStore.findByType(this, 2);
        if (img != null && !TextUtils.isEmpty(img.getImgPath())) {
            ImageLoader.displayImage(this,img.getImgPath(),headerImage);
        }
        noteAdapter = new StudentNoteAdapter(this,R.layout.layout_note_item,noteList);
        // The header is added before setAdapter, the order ListView requires for header views on
        // older platform versions.
        listView.addHeaderView(headerView);
        listView.setAdapter(noteAdapter);

        listView.setOnScrollListener(new ScrollLoadListener(this));
        listView.setOnTouchListener(new TouchHideCommentListener(this));
        loadNotes(page,0);
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(new PullRefreshListener(this));
    }

    private int scrollThreshold = 0;

    /**
     * Estimates scroll offset as the first child's hidden top plus the first visible position
     * times that child's height. It then fades the orange bar in over 300 pixels. E.g. position 0
     * with top -150 gives 150 and alpha 0.5. Position 1, height 400, top -100 gives 500 and alpha
     * 1. With no children it returns 0 and leaves alpha unchanged.
     */
    public int updateTitleAlpha(){
        int scrollY=0;
        View c = listView.getChildAt(0);
        if (c != null) {
            int firstVisiblePosition = listView.getFirstVisiblePosition();
            scrollY = -c.getTop() + firstVisiblePosition * c.getHeight();
            // Set on first use, which also keeps the division below from being by zero.
            if (scrollThreshold == 0) {
                scrollThreshold = 300;
            }
            if (scrollY <= scrollThreshold) {
                rlTitleBarOrange.setAlpha(scrollY / (float) scrollThreshold);
            } else {
                rlTitleBarOrange.setAlpha(1);
            }
        }
        return scrollY;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads with type 1 and a size of page times 15; a product of 0 makes loadNotes fall
        // back to 15.
        loadNotes(1,page*15);
    }

    @Subscribe
    public void onStudentNoteSendEvent(StudentNoteSendEvent event){
        loadNotes(1,page*15);
    }

    @OnClick(R.id.tvSendComment)
    void sendComment(){
        // Requires at least two characters. The send view is disabled before the request to block
        // a second post, and this method never re-enables it.
        if(etComment.getText().length()>1){
            tvSendComment.setEnabled(false);
            final StudentNoteDiscuss studentNoteDiscuss = new StudentNoteDiscuss();
            studentNoteDiscuss.setStudentNoteId(studentNoteId);
            studentNoteDiscuss.setContent(etComment.getText().toString());
            studentNoteDiscuss.setKindergartenId(kindergartenId);
            studentNoteDiscuss.setCreateUserId( AppStore.getUid(getApplicationContext()));
            Call<MobileMsg> call = apiService.addStudentNoteDiscuss(JSON.toJSONString(studentNoteDiscuss));
            call.enqueue(new SendDiscussCallback(this,studentNoteDiscuss));
        }else {
            ToastUtils.show(getApplicationContext(),"评论至少为2个字");
        }
    }

}
