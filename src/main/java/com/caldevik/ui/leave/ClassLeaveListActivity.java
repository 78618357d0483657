/*
 * Lists the classes of the current user's kindergarten for a school manager. On creation the
 * adapter is attached, then loadClasses asks the server for per-class leave counts, and
 * ClassListCallback fills the adapter or shows an overlay. Tapping a row opens
 * LeaveApprovalActivity for that class's id.
 */
package com.caldevik.ui.leave;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.caldevik.R;
import com.caldevik.base.BaseActivity;
import com.caldevik.bean.Classes;
import com.caldevik.bean.User;
import com.caldevik.storage.AppStore;
import com.caldevik.storage.UserIdStore;
import com.caldevik.ui.attendance.AttendanceActivity;
import com.caldevik.ui.common.ChooseStudentActivity;
import com.caldevik.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ClassLeaveListActivity extends BaseActivity {

    public static void start(Fragment fragment) {
        Intent intent = new Intent(fragment.getActivity(), ClassLeaveListActivity.class);
        fragment.startActivity(intent);
    }

    @Bind(R.id.iv_back)
    ImageView ivBack;

    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;

    @Bind(R.id.lv_item)
    ListView listView;

    /**
     * Backs the adapter, and itemClick indexes it by the tapped row's position.
     */
    private List<Classes> classList = new ArrayList<>();

    ClassLeaveAdapter adapter;
    private User user;

    @Override
    protected void initBeforeViews() {
        setContentView(R.layout.activity_class_leave_list);
    }

    @Override
    protected void initViews() {


    }

    @Override
    protected void initListeners() {


    }

    @OnItemClick(R.id.lv_item)
    void itemClick(int position) {
        // position must be within classList; the class is looked up from the list handed to the
        // adapter.
        Classes item = classList.get(position);
        String classId = item.getClassesId();
        // An empty or null class id shows a toast and does not navigate.
        if(!TextUtils.isEmpty(classId)){
            LeaveApprovalActivity.startForClass(this, classId);
        }else {
            ToastUtils.show(getApplicationContext(), "选择班级出错，请稍后再试");
        }
    }

    @Override
    protected void initData() {
        // The adapter must exist before loadClasses, because ClassListCallback calls
        // adapter.setData when the response arrives.
        adapter = new ClassLeaveAdapter(this, this, R.layout.item_class_leave, classList);
        listView.setAdapter(adapter);
        loadClasses();
    }

    private void loadClasses() {

        user = UserIdStore.getCurrentUser(getApplicationContext());
        // All of these must hold before the request is sent: a logged-in user, a non-empty
        // kindergarten list with an entry at the current-role index, and a non-null classes list
        // there. If any fails, nothing is requested and no overlay is shown.
        if (user != null && user.getKindergartenList() != null
                && !user.getKindergartenList().isEmpty()
                && user.getKindergartenList().size() > AppStore.getCurrentRole()
                && user.getKindergartenList().get(AppStore.getCurrentRole()).getClassesList() != null) {
            apiService.countLeaveForSchoolManager(user.getKindergartenList().get(AppStore.getCurrentRole()).getKindergartenId())
                    .enqueue(new ClassListCallback(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful result with request code 101. A chosen student id opens
        // AttendanceActivity, and the screen finishes whether or not an id came back.
        if (resultCode == RESULT_OK && requestCode == 101) {
            String studentId = ChooseStudentActivity.getResult(data);
            if (!TextUtils.isEmpty(studentId)) {
                AttendanceActivity.start(this, studentId);
            } else {
                ToastUtils.show(getApplicationContext(), "选择学生出错，请稍后再试");
            }
            finish();
        }
    }

}
