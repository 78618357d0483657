/*
 * Lists the students of a class whose id the caller supplies and returns the tapped student's id.
 * start packs that id into the intent under "classId", and initViews reads it back. initData
 * attaches the adapter and requests the class's students, with the reply going to
 * ChooseStudentByClassIdCallback. itemClick returns the chosen id under "result" with RESULT_OK
 * and finishes.
 */
package com.caldevik.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.caldevik.R;
import com.caldevik.base.BaseActivity;
import com.caldevik.bean.Student;

import java.util.ArrayList;
import java.util.List;

public class ChooseStudentByClassIdActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;
    @Bind(R.id.listView)
    ListView listView;

    ChooseStudentByClassIdAdapter adapter;

    private List<Student> students = new ArrayList<Student>();

    private String classId;

    /**
     * Starts for a result, so the calling activity's onActivityResult gets requestCode and, after
     * a pick, the student id under "result".
     */
    public static void start(Activity activity, String classId, int requestCode) {
        Intent intent = new Intent(activity, ChooseStudentByClassIdActivity.class);
        intent.putExtra("classId", classId);
        activity.startActivityForResult(intent, requestCode);
    }

    private void loadStudents() {
        // Uses the classId read in initViews; it is null here if the intent carried no "classId"
        // extra.
        apiService.getStudentListByClassesId(classId).enqueue(new ChooseStudentByClassIdCallback(this));
    }

    @Override
    protected void initBeforeViews() {
        setContentView(R.layout.common_list);
    }

    @Override
    protected void initViews() {
        classId = getIntent().getStringExtra("classId");
    }

    @Override
    protected void initListeners() {
        tvBarTitle.setText("选择孩子");
    }

    @OnItemClick(R.id.listView)
    void itemClick(int position) {
        Intent intent = new Intent();
        // The id is taken by position from the students list, which the adapter shares.
        intent.putExtra("result", students.get(position).getStudentId());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initData() {

        // Rows use the item_choose_student layout.
        adapter = new ChooseStudentByClassIdAdapter(this, this, R.layout.item_choose_student, students);

        listView.setAdapter(adapter);
        loadStudents();
    }
}
