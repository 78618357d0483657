/*
 * Runs the login screen: the user picks a role tab and enters a name and password, and login
 * builds a User, sends it as JSON through apiService.terminalLogin and disables the button while
 * LoginCallback handles the reply. The stored login name and keep-login choice prefill the form,
 * and an optional page image with a remark supplies a contact number that tv_tell dials. Other
 * classes in the package read this class's package-private fields directly.
 */
package com.caldevik.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.litesuits.common.utils.TelephoneUtil;
import com.umeng.analytics.MobclickAgent;
import com.caldevik.R;
import com.caldevik.base.BaseActivity;
import com.caldevik.bean.MobilePageImg;
import com.caldevik.bean.User;
import com.caldevik.event.ExitAllActivityEvent;
import com.caldevik.storage.AppStore;
import com.caldevik.storage.PageImgStore;
import com.caldevik.utils.EventBusHolder;
import com.caldevik.utils.IdGenerator;
import com.caldevik.utils.ImageLoader;
import com.caldevik.utils.Logger;
import com.caldevik.utils.ToastUtils;

public class LoginActivity extends BaseActivity {

    /**
     * Titles are parent, teacher and principal; their count sets the pager's page count and their
     * order matches the tab positions that login maps to a user type.
     */
    final String[] tabTitles = {"家长", "老师", "校长"};
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.rootView)
    View rootView;
    @Bind(R.id.iv_big_pic)
    ImageView ivBigPic;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.tv_login)
    TextView tvLogin;
    @Bind(R.id.tv_tell)
    TextView tvTell;
    @Bind(R.id.tv_tell1)
    TextView tvTell1;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_pwd)
    EditText etPwd;
    @Bind(R.id.idShowPwdCkb)
    CheckBox checkBox;

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    /**
     * Called from LoginSuccessRunnable with the user parsed from the server reply;
     * PostLoginRedirectRunnable picks the next screen.
     */
    void navigateAfterLogin(User user) {
        runOnUiThread(new PostLoginRedirectRunnable(this, user));
    }

    @OnCheckedChanged(R.id.idShowPwdCkb)
    void autoLogin(boolean checked) {
        // Persists the checkbox state at once; LoginResponseRunnable reads it after a successful
        // login to decide whether to store the submitted user.
        AppStore.saveKeepLogin(this, checked);
    }


    @Override
    protected void initBeforeViews() {
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
        // With no page image for type 1, or one with an empty remark, both contact views are
        // hidden with INVISIBLE, so the layout keeps their space.
        MobilePageImg pageImg = PageImgStore.findByType(this, 1);
        if (pageImg != null) {
            ImageLoader.displayImage(this, pageImg.getImgPath(), ivBigPic);
            if (TextUtils.isEmpty(pageImg.getRemark())) {
                tvTell.setVisibility(View.INVISIBLE);
                tvTell1.setVisibility(View.INVISIBLE);
            } else {
                // The remark is both the shown text and the number dialed when tv_tell is tapped.
                tvTell.setText(pageImg.getRemark());
                tvTell.setVisibility(View.VISIBLE);
                tvTell1.setVisibility(View.VISIBLE);
            }
        } else {
            tvTell.setVisibility(View.INVISIBLE);
            tvTell1.setVisibility(View.INVISIBLE);
        }

        String loginName = AppStore.getLoginName(getApplicationContext());
        if (!TextUtils.isEmpty(loginName)) {
            etPhone.setText(loginName);
            etPhone.setSelection(loginName.length());
            etPwd.requestFocus();
        }
    }

    @Override
    protected void initData() {
        checkBox.setChecked(AppStore.isKeepLogin(getApplicationContext()));

        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        LoginPagerAdapter pagerAdapter = new LoginPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(pagerAdapter);
        // A limit of 3 keeps every page of the three-tab pager alive.
        viewPager.setOffscreenPageLimit(3);

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
    }

    @OnClick({R.id.tv_login, R.id.tv_tell})
    void login(View view) {
        if (view.getId() == R.id.tv_login) {
            if (etPhone.getText().toString().length() < 1) {
                ToastUtils.show(getApplicationContext(), "请输入用户名");
            } else {
                String pwd = etPwd.getText().toString();
                // An empty password passes validation; only a password longer than 100 characters
                // is rejected.
                if (etPwd.getText().length() > 100) {
                    ToastUtils.show(getApplicationContext(), "密码位数错误");
                } else {
                    int userType;
                    // Tab 0 sends type 3, tab 1 sends 2, and any other position, including -1 when
                    // no tab is selected, sends 4.
                    if (tabLayout.getSelectedTabPosition() == 0) {
                        userType = 3;
                    } else if (tabLayout.getSelectedTabPosition() == 1) {
                        userType = 2;
                    } else {
                        userType = 4;
                    }
                    User user = new User();

                    user.setUserType(String.valueOf(userType));
                    user.setUserEquipmentId(TelephoneUtil.getIMEI(getApplicationContext()));
                    user.setTerminalId("1");
                    user.setUserName(etPhone.getText().toString());
                    // The password is sent as the value IdGenerator.encrypt returns for it, not as
                    // typed.
                    user.setPassword(IdGenerator.encrypt(pwd));
                    Logger.info("user:" + user.getUserName());
                    // The button stays disabled until LoginCallback or a runnable it starts resets
                    // it, which blocks a second request meanwhile.
                    tvLogin.setText("登录中...");
                    tvLogin.setEnabled(false);
                    apiService.terminalLogin(JSON.toJSONString(user))
                            .enqueue(new LoginCallback(this, user));


                    // Runs as soon as the request is queued, before and regardless of its outcome.
                    MobclickAgent.onProfileSignIn(IdGenerator.encrypt(user.getUserName()));
                }
            }
        } else if (view.getId() == R.id.tv_tell) {
            // ACTION_DIAL only opens the dialer with the number filled in; it places no call.
            Intent phoneIntent = new Intent("android.intent.action.DIAL");
            phoneIntent.setData(Uri.parse("tel:" + tvTell.getText().toString()));
            startActivity(phoneIntent);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; posting ExitAllActivityEvent lets bus subscribers
        // react before this screen finishes.
        EventBusHolder.getBus().post(new ExitAllActivityEvent());
        finish();
    }
}
