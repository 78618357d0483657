/*
 * Lists the classes of the current user's kindergarten with their attendance counts, as the way
 * into one student's attendance. Loading reads the stored user and current role, requests class
 * counts, and ClassCallback fills the adapter. Tapping a class opens a student picker for that
 * class. The picker's result starts AttendanceActivity for the chosen student and then closes this
 * screen.
 */
package com.caldevik.ui.attendance;

import android.app.Activity;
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
import com.caldevik.bean.MobileMsg;
import com.caldevik.bean.User;
import com.caldevik.storage.AppStore;
import com.caldevik.storage.UserIdStore;
import com.caldevik.ui.common.ChooseStudentActivity;
import com.caldevik.ui.common.ChooseStudentByClassIdActivity;
import com.caldevik.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ClassAttendanceListActivity extends BaseActivity {

    /**
     * Launched from a fragment, so the intent is built on the fragment's host activity.
     */
    public static void start(Fragment fragment) {
        Intent intent = new Intent(fragment.getActivity(),
                ClassAttendanceListActivity.class);
        fragment.startActivity(intent);
    }

    @Bind(R.id.ivBack)
    ImageView ivBack;
    @Bind(R.id.tvBarTitle)
    TextView tvBarTitle;
    @Bind(R.id.listView)
    ListView listView;

    ClassAdapter adapter;

    private User user;

    /**
     * This list is shared with the adapter at construction, and itemClick indexes into it by row
     * position.
     */
    private List<Classes> classes = new ArrayList<>();

    @Override protected void initBeforeViews() {
        setContentView(R.layout.activity_class_attendance_list);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @OnItemClick(R.id.listView) void itemClick(final int position) {
        String classId = classes.get(position).getClassesId();
        if (!TextUtils.isEmpty(classId)) {
            // Request code 101 is matched in onActivityResult
            ChooseStudentByClassIdActivity.start(this, classId, 101);
        } else {
            ToastUtils.show(getApplicationContext(), "选择班级出错，请稍后再试");
        }
    }

    @Override
    protected void initData() {
        adapter = new ClassAdapter(this, this, R.layout.list_item_class, classes);
        listView.setAdapter(adapter);

        loadClasses();
    }

    private void loadClasses() {
        user = UserIdStore.getCurrentUser(getApplicationContext());
        // The current role is used as an index into the kindergarten list, and the guard requires
        // the list to be longer than it; for example, role 1 needs at least two entries. The
        // classes list must also be non-null, even though only the kindergarten id is sent. If any
        // check fails, no request is made and this method reports nothing.
        if (user != null && user.getKindergartenList() != null && !user.getKindergartenList()
                .isEmpty() && user.getKindergartenList().size() > AppStore.getCurrentRole()
                && user.getKindergartenList().get(AppStore.getCurrentRole()).getClassesList() != null) {
            Call<MobileMsg> call = apiService.countAttendanceForSchoolManager(user.getKindergartenList()
                    .get(AppStore.getCurrentRole())
                    .getKindergartenId());
            call.enqueue(new ClassCallback(this));
        }
    }


    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the picker opened with request code 101 in itemClick are handled;
        // cancelled results leave this screen open.
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            String studentId = ChooseStudentActivity.getResult(data);
            if (!TextUtils.isEmpty(studentId)) {
                AttendanceActivity.start(this, studentId);
            } else {
                ToastUtils.show(getApplicationContext(), "选择学生出错，请稍后再试");
            }
            // Runs for every OK result with code 101, so this screen closes whether or not a
            // student id came back.
            finish();
        }
    }
}
