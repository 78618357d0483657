/*
 * Shows one student's attendance records as a list topped by a header row. The student id arrives
 * through the launch intent. The header views and the adapter are set up in the base activity's
 * init hooks. The records come from an asynchronous request whose callback fills the adapter and
 * the header.
 */
package com.caldevik.ui.attendance;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.caldevik.R;
import com.caldevik.base.BaseActivity;
import com.caldevik.bean.Attendance;
import com.caldevik.bean.MobileMsg;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class AttendanceActivity extends BaseActivity {

    /**
     * Callers pass the id under the "studentId" extra, which initViews reads back.
     */
    public static void start(Activity activity, String studentId) {
        Intent intent = new Intent(activity, AttendanceActivity.class);
        intent.putExtra("studentId", studentId);
        activity.startActivity(intent);
    }

    /**
     * Starts empty rather than null, but initViews replaces it with the extra, which is null if
     * the intent lacks it.
     */
    String studentId = "";

    /**
     * This same list instance is handed to the adapter, and the adapter reads rows from this field
     * by position.
     */
    List<Attendance> attendances = new ArrayList<>();

    @Bind(R.id.listView)
    ListView listView;

    ImageView headImage;
    TextView tvStudentName, tvSubtitle;

    AttendanceAdapter adapter;

    @Override protected void initBeforeViews() {
        setContentView(R.layout.activity_attendance);
    }

    @Override protected void initViews() {
        studentId = getIntent().getStringExtra("studentId");
    }

    @Override protected void initListeners() {
        View header = View.inflate(this, R.layout.list_item_attendance_header, null);
        headImage = (ImageView) header.findViewById(R.id.ivLogo);
        tvStudentName = (TextView) header.findViewById(R.id.tvName);
        tvSubtitle = (TextView) header.findViewById(R.id.tvSubtitle);

        listView.addHeaderView(header);
    }

    @Override protected void initData() {
        adapter = new AttendanceAdapter(this, this, R.layout.list_item_attendance, attendances);
        listView.setAdapter(adapter);

        loadAttendances();
    }

    private void loadAttendances() {
        Call<MobileMsg> call = apiService.getAttendanceListByStudentId(studentId);
        call.enqueue(new AttendanceCallback(this));
    }
}
