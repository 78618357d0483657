/*
 * Form for adding a guardian to the current student. initViews requests relation codes. initData
 * loads the stored user and attaches AddGuardianPhoneWatcher to the phone field. A tap on the
 * relation row opens a picker that sets connectType. A tap on add validates the fields, fills the
 * private fields and calls submitGuardian, which posts a Guardian as JSON and leaves the reply to
 * AddGuardianCallback. resetForm clears and re-enables the name, account and password fields and
 * drops guardianId.
 */
package com.caldevik.ui.me;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.litesuits.common.utils.InputMethodUtils;
import com.caldevik.R;
import com.caldevik.base.BaseActivity;
import com.caldevik.bean.Guardian;
import com.caldevik.bean.PublicCode;
import com.caldevik.bean.User;
import com.caldevik.storage.AppStore;
import com.caldevik.storage.PublicCodeStore;
import com.caldevik.storage.UserIdStore;
import com.caldevik.utils.IdGenerator;
import com.caldevik.utils.ToastUtils;

import android.support.v7.app.AlertDialog;

import java.util.List;

public class AddGuardianActivity extends BaseActivity {

    @Bind(R.id.et_phone)
    EditText etPhone;

    @Bind(R.id.tv_name)
    EditText tvName;


    @Bind(R.id.tv_relationship)
    TextView tvRelationship;

    @Bind(R.id.tv_add)
    TextView tvAdd;


    @Bind(R.id.rl_relation)
    RelativeLayout rlRelation;

    @Bind(R.id.rb_male)
    RadioButton rbMale;
    @Bind(R.id.rb_female)
    RadioButton rbFemale;
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;

    @Bind(R.id.et_account)
    EditText etAccount;

    @Bind(R.id.ed_pwd)
    EditText edPwd;


    /**
     * Set in initData and read on submit to find the current student's id and org id.
     */
    private User user;
    boolean firstLoad = true;

    /**
     * Stays null until a relation is picked; while it is null, submission stops with a toast.
     */
    String connectType;

    private String guardianName, mobile, studentId, orgId, userName, password;

    public static void start(Activity activity) {
        // Request code 1 lets the caller react to the result. GuardianManageActivity reloads its
        // list when the result is RESULT_OK.
        activity.startActivityForResult(new Intent(activity, AddGuardianActivity.class), 1);
    }

    @Override
    protected void initBeforeViews() {
        setContentView(R.layout.activity_add_guardian);


    }

    @Override
    protected void initViews() {

        loadRelations();
    }

    /**
     * Sent unchanged as the Guardian's id in submitGuardian; resetForm sets it back to null.
     */
    String guardianId;

    /**
     * Phone and relation are left as they are. Only name, account and password are blanked, and
     * those fields plus the sex controls are re-enabled.
     */
    final void resetForm() {
        tvName.setText("");
        etAccount.setText("");
        edPwd.setText("");

        tvName.setEnabled(true);
        radioGroup.setEnabled(true);
        etAccount.setEnabled(true);
        edPwd.setEnabled(true);
        rbFemale.setEnabled(true);
        rbMale.setEnabled(true);

        guardianId = null;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        user = UserIdStore.getCurrentUser(getApplicationContext());

        // The watcher is attached in initData, after the bound views exist.
        etPhone.addTextChangedListener(new AddGuardianPhoneWatcher(this));
    }


    @OnClick({R.id.rl_relation, R.id.tv_add})
    void click(View view) {
        if (view.getId() == R.id.rl_relation) {
            InputMethodUtils.hideSoftInput(this);

            // The picker lists the codes held by PublicCodeStore rather than reading the
            // loadRelations reply directly.
            showPublicCodePicker(PublicCodeStore.getAll(getApplicationContext()));

        } else if (view.getId() == R.id.tv_add) {
            // The phone must be exactly 11 characters starting with "1": "13800000000" passes,
            // while "23800000000" and "1380000000" fail.
            if (etPhone.getText().length() != 11 || !etPhone.getText().toString().startsWith("1")) {
                ToastUtils.show(getApplicationContext(), "请输入正确的手机号");
                return;
            }
            // Limits are inclusive: name 2–10, account 3–20, password 6–20 characters. Checks run
            // in this order, and the first failure shows a toast and returns.
            if (tvName.getText().length() < 2 || tvName.getText().length() > 10) {
                ToastUtils.show(getApplicationContext(), "请输入正确的姓名");
                return;
            }
            if (etAccount.getText().length() < 3 || etAccount.getText().length() > 20) {
                ToastUtils.show(getApplicationContext(), "请输入正确的账号");
                return;
            }

            if (edPwd.getText().length() < 6 || edPwd.getText().length() > 20) {
                ToastUtils.show(getApplicationContext(), "密码必须大于6位");
                return;
            }
            if (connectType == null) {
                ToastUtils.show(getApplicationContext(), "请选择监护人关系");
                return;
            }
            guardianName = tvName.getText().toString();
            mobile = etPhone.getText().toString();
            userName = etAccount.getText().toString();
            // Only the encrypted form of the password is kept in the field and sent.
            password = IdGenerator.encrypt(edPwd.getText().toString());


            // Requires a stored user whose student list has an entry at index
            // AppStore.getCurrentRole(). That entry supplies both the student id and the org id.
            studentId = user.getStudentList().get(AppStore.getCurrentRole()).getStudentId();
            orgId = user.getStudentList().get(AppStore.getCurrentRole()).getOrgId();


            submitGuardian();

        }


    }

    private void submitGuardian() {
        // The button is disabled before the request is sent, so further taps on it cannot submit
        // again while the request is pending.
        tvAdd.setEnabled(false);
        tvAdd.setText("提交中...");

        Guardian guardian = new Guardian();
        guardian.setGuardianName(guardianName);
        guardian.setMobile(mobile);
        guardian.setStudentId(studentId);
        guardian.setConnectType(connectType);
        guardian.setCreateUserId(AppStore.getUid(getApplicationContext()));
        guardian.setUserName(userName);
        guardian.setPassword(password);
        guardian.setOrgId(orgId);
        // getCheckedRadioButtonId returns -1 when nothing is checked. Any id other than rb_male,
        // including -1, therefore maps to "2".
        int id = radioGroup.getCheckedRadioButtonId();
        // "1" = male, "2" = female
        guardian.setSex(id == R.id.rb_male ? "1" : "2");
        guardian.setGuardianId(guardianId);

        apiService.addGuardian(JSON.toJSONString(guardian)).enqueue(new AddGuardianCallback(AddGuardianActivity.this));
    }

    public void loadRelations() {
        // Kind "2" is requested; RelationsCallback receives the reply.
        apiService.getPublicCodeListByKindId("2").enqueue(new RelationsCallback(this));
    }


    void showPublicCodePicker(final List<PublicCode> relations) {
        // Item i in the dialog corresponds to relations.get(i), so the clicked index maps straight
        // back to the code's id and name.
        String[] relationships = new String[relations.size()];
        for (int index = 0; index < relations.size(); index++) {
            relationships[index] = relations.get(index).getPublicName();
        }
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(AddGuardianActivity.this);
        alertDialogBuilder.setItems(relationships, new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog,
                                final int idx) {
                // The chosen code's id becomes connectType, which unblocks submission, and its
                // name is shown on the form.
                connectType = relations.get(idx).getPublicId();
                tvRelationship.setText(relations.get(idx).getPublicName());
            }
        });
        alertDialogBuilder.create().show();
    }


    void checkAccount(String account) {
        // The guardian is looked up by account name, and GuardianDetailCallback receives the
        // reply.
        apiService.getGuardianByUserName(account).enqueue(new GuardianDetailCallback(this));
    }


}
