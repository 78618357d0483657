/*
 * Manages the current student's guardians. The guardian id passed in the intent is read in
 * initViews, and initData loads the guardian list for the student at the current role index.
 * Setting a second guardian and unbinding a guardian each post a request whose reply goes to its
 * own callback. Adding opens AddGuardianActivity for result, and a RESULT_OK return reloads the
 * list.
 */
package com.caldevik.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.caldevik.R;
import com.caldevik.base.BaseActivity;
import com.caldevik.bean.StudentGuardian;
import com.caldevik.bean.User;
import com.caldevik.storage.AppStore;
import com.caldevik.storage.UserIdStore;

public class GuardianManageActivity extends BaseActivity {


    @Bind(R.id.ll_guardian_list)
    LinearLayout llGuardianList;

    @Bind(R.id.tv_add)
    TextView tvAdd;

    /**
     * Taken from the "guardianId" extra and used as the primary guardian in setSecondGuardian. It
     * is null when the extra is absent.
     */
    private String guardianId;

    public static void start(Activity activity,String guardianId) {
        Intent intent= new Intent(activity, GuardianManageActivity.class);
        intent.putExtra("guardianId",guardianId);
        activity.startActivity(intent);
    }

    @Override
    protected void initBeforeViews() {
        setContentView(R.layout.activity_guardian_manage);


    }

    @Override
    protected void initViews() {

        guardianId=getIntent().getStringExtra("guardianId");
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        loadGuardians();
    }

    void setSecondGuardian(String guardianId) {
        StudentGuardian studentGuardian=new StudentGuardian();
        // The parameter shadows the field: this.guardianId is the primary guardian, and the
        // argument becomes the second.
        studentGuardian.setGuardianId(this.guardianId);
        studentGuardian.setSecondGuardianId(guardianId);

        apiService.setPKGuardian(JSON.toJSONString(studentGuardian)).enqueue(new GuardianManageCallback(this));
    }

    @OnClick(R.id.tv_add)
    void add() {
        // Starts the add screen for result, which onActivityResult handles.
        AddGuardianActivity.start(this);
    }


    final void deleteGuardian(String guardianId) {
        apiService.removeBindingStudentGuardian(guardianId).enqueue(new UnbindCallback(this));
    }

    final void loadGuardians() {
        User user = UserIdStore.getCurrentUser(getApplicationContext());
        // With no user or no students, an overlay message is shown and no request is made.
        if (user == null || user.getStudentList() == null || user.getStudentList().isEmpty()) {
            showOverlay("暂无监护人数据");
            return;
        }
        // The current role is used as the index into the student list, so it must be below the
        // list's size.
        String studentId = user.getStudentList().get(AppStore.getCurrentRole()).getStudentId();

        apiService.getGuardianListByStudentId(studentId).enqueue(new GuardianListCallback(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // reload after a guardian was added
        if (resultCode == RESULT_OK) {
            loadGuardians();
        }
    }



}
