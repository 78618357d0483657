/*
 * Lets the signed-in user change their password. submit validates the three inputs and sends the
 * user id with both passwords encrypted, as JSON, to updatePwd. ChangePasswordCallback handles the
 * reply. The lifecycle hooks do nothing beyond setting the layout.
 */
package com.caldevik.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.caldevik.R;
import com.caldevik.base.BaseActivity;
import com.caldevik.bean.User;
import com.caldevik.storage.AppStore;
import com.caldevik.utils.IdGenerator;
import com.caldevik.utils.ToastUtils;

public class ChangePasswordActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;

    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;

    @Bind(R.id.rl_title_bar_o)
    RelativeLayout rlTitleBarO;

    @Bind(R.id.tv_old_pwd)
    EditText tvOldPwd;

    @Bind(R.id.tv_new_pwd)
    EditText tvNewPwd;

    @Bind(R.id.tv_confirm)
    EditText tvConfirm;

    @Bind(R.id.btn_submit)
    Button btnSubmit;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ChangePasswordActivity.class));
    }

    @Override
    protected void initBeforeViews() {
        setContentView(R.layout.activity_pwd_change);


    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.btn_submit})
    void submit() {
        // Checks run in order: old empty, new empty, confirm empty, mismatch, then length. The
        // first failure shows a toast and returns before anything is sent.
        if (TextUtils.isEmpty(tvOldPwd.getText().toString())) {
            ToastUtils.show(this, "请输入旧密码");
            return;
        }
        if (TextUtils.isEmpty(tvNewPwd.getText().toString())) {
            ToastUtils.show(this, "请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(tvConfirm.getText().toString())) {
            ToastUtils.show(this, "请确认新密码");
            return;
        }

        if (!tvNewPwd.getText().toString().equals(tvConfirm.getText().toString())) {
            ToastUtils.show(this, "两次密码输入不一致");
            return;
        }
        // This runs after the equality check, so both strings have the same length. "12345" is
        // rejected and "123456" passes. No upper limit is applied here.
        if (tvNewPwd.getText().toString().length() < 6 || tvConfirm.getText().toString().length() < 6) {
            ToastUtils.show(this, "密码不能小于6位数");
            return;
        }


        // A new User carries only the id and the two encrypted passwords into the JSON body; the
        // plain text is never serialized.
        User user = new User();
        user.setUserId(AppStore.getUid(getApplicationContext()));
        user.setOldPassword(IdGenerator.encrypt(tvOldPwd.getText().toString()));
        user.setNewPassword(IdGenerator.encrypt(tvNewPwd.getText().toString()));

        // The button is disabled and relabelled before the request, so further taps on it cannot
        // send a second update.
        btnSubmit.setEnabled(false);
        btnSubmit.setText("提交中...");

        apiService.updatePwd(JSON.toJSONString(user)).enqueue(new ChangePasswordCallback(this));
    }
}
