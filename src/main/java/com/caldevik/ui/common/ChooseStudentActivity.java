/*
 * Lists the students of the current user's class and returns the tapped student's id. initData
 * attaches an adapter over the students list and calls loadStudents. loadStudents picks a class id
 * from the stored user and requests that class's students without blocking; the reply goes to
 * ChooseStudentCallback. itemClick puts the id under "result" with RESULT_OK and finishes.
 */
package com.caldevik.ui.common;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.caldevik.R;
import com.caldevik.base.BaseActivity;
import com.caldevik.bean.Student;
import com.caldevik.bean.User;
import com.caldevik.storage.AppStore;
import com.caldevik.storage.UserIdStore;

import java.util.ArrayList;
import java.util.List;

public class ChooseStudentActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;
    @Bind(R.id.listView)
    ListView listView;

    ChooseStudentAdapter adapter;

    private User user;

    private List<Student> students = new ArrayList<Student>();

    /**
     * Reads the student id that itemClick stored under "result"; the value is null if the key is
     * absent.
     */
    public static String getResult(Intent data) {
        return data.getStringExtra("result");
    }

    private void loadStudents() {
        user = UserIdStore.getCurrentUser(getApplicationContext());
        // The current role index selects the class. The size check skips the request when the user
        // has no class at that index, for example one class and role 1, and the list then stays
        // empty.
        if (user != null && user.getClassesList() != null && user.getClassesList().size() > AppStore.getCurrentRole()) {
            String classesId = user.getClassesList().get(AppStore.getCurrentRole()).getClassesId();
            // enqueue returns at once, and the reply is delivered later to ChooseStudentCallback,
            // which holds this activity.
            apiService.getStudentListByClassesId(classesId).enqueue(new ChooseStudentCallback(this));
        }
    }

    @Override
    protected void initBeforeViews() {
        setContentView(R.layout.common_list);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
        tvBarTitle.setText("选择孩子");
    }

    @OnItemClick(R.id.listView)
    void itemClick(int position) {
        Intent intent = new Intent();
        // The id is taken by position from the students list, the same list the adapter was built
        // over.
        intent.putExtra("result", students.get(position).getStudentId());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initData() {

        // Rows use the item_choose_student layout.
        adapter = new ChooseStudentAdapter(this, this, R.layout.item_choose_student, students);

        listView.setAdapter(adapter);
        loadStudents();
    }
}
