/*
 * Shows leave requests for one class in a list. A start method that sets "isXZ" true carries a
 * class id; the other leaves "isXZ" false, and the class is then taken from the logged-in user at
 * the current-role index. initViews reads the extras, and initData attaches the adapter and then
 * calls loadLeaves. LeaveLoadCallback handles the reply.
 */
package com.caldevik.ui.leave;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import butterknife.Bind;

import com.caldevik.R;
import com.caldevik.base.BaseActivity;
import com.caldevik.bean.Leave;
import com.caldevik.bean.User;
import com.caldevik.storage.AppStore;
import com.caldevik.storage.UserIdStore;

import java.util.ArrayList;
import java.util.List;

public class LeaveApprovalActivity extends BaseActivity {

    /**
     * Passing false makes loadLeaves use the logged-in user's own class.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, LeaveApprovalActivity.class);
        intent.putExtra("isXZ", false);
        activity.startActivity(intent);
    }

    public static void startForClass(Activity activity, String classId) {
        Intent intent = new Intent(activity, LeaveApprovalActivity.class);
        intent.putExtra("classId", classId);
        intent.putExtra("isXZ", true);
        activity.startActivity(intent);
    }

    @Bind(R.id.lv_item)
    ListView listView;

    List<Leave> leaveList = new ArrayList<>();

    LeaveAdapter adapter;

    /**
     * Set from the "isXZ" extra in initViews, which runs before initData reads it in loadLeaves.
     */
    boolean fromClass = false;

    private String classId = "";

    @Override
    protected void initBeforeViews() {
        setContentView(R.layout.activity_school_leave_list);
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        fromClass = intent.getBooleanExtra("isXZ", false);
        if (fromClass) {
            // getStringExtra can return null if the extra is absent, and that value is then sent
            // as the class id.
            classId = intent.getStringExtra("classId");
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        adapter = new LeaveAdapter(this, this, R.layout.item_school_leave, leaveList);
        listView.setAdapter(adapter);
        loadLeaves();
    }

    private void loadLeaves() {
        String classesId = "";
        if (fromClass) {
            classesId = this.classId;
        } else {
            User user = UserIdStore.getCurrentUser(getApplicationContext());
            // Without a logged-in user, no request is made and the list stays empty.
            if (user == null) {
                return;
            }
            // The user's classes list must have an entry at the current-role index.
            classesId = user.getClassesList().get(AppStore.getCurrentRole()).getClassesId();
        }

        // The class id is sent together with the fixed values 1 and 500, and LeaveLoadCallback
        // receives the response.
        apiService.getLeaveList(classesId, 1, 500).enqueue(new LeaveLoadCallback(this));


    }

}
