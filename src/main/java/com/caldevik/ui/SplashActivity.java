/*
 * Splash screen that starts HelperService, shows a stored splash image when one exists, and after
 * a one-second delay chooses between the main screen and the login screen. The choice runs through
 * checkLogin. A kept login with a stored user is revalidated on the server by SplashLoginCallback,
 * which leads through SplashSaveUserTask to goToMain, while every other path ends in goToLogin.
 * Both exits post their launch task with runOnUiThread because they are reached from network
 * callbacks and a background thread.
 */
package com.caldevik.ui;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;
import com.videogo.universalimageloader.utils.L;
import com.caldevik.R;
import com.caldevik.base.BaseActivity;
import com.caldevik.bean.MobilePageImg;
import com.caldevik.event.RoleChangedEvent;
import com.caldevik.service.HelperService;
import com.caldevik.storage.AppStore;
import com.caldevik.storage.PageImgStore;
import com.caldevik.storage.UserStore;
import com.caldevik.utils.EventBusHolder;
import com.caldevik.utils.ImageLoader;
import com.caldevik.utils.TelephonyUtil;

public class SplashActivity extends BaseActivity{
    @Bind(R.id.iv_pic)
    ImageView ivPic;

    final void goToMain() {
        runOnUiThread(new SplashStartMainTask(this));
    }

    final void goToLogin() {
        // The saved uid and user are cleared first, so the login screen starts with no leftover
        // session.
        AppStore.saveUid(getApplicationContext(), "");
        UserStore.clearUser(getApplicationContext());
        runOnUiThread(new SplashStartLoginTask(this));
    }

    final void checkLogin() {
        if (AppStore.isKeepLogin(getApplicationContext())) {
            if (UserStore.getUser(getApplicationContext()) == null) {
                goToLogin();
            } else {
                // The stored user is sent back to the server as JSON to confirm it is still valid
                // before entering the main screen.
                String body = JSON.toJSONString(UserStore.getUser(getApplicationContext()));
                apiService.terminalLogin(body).enqueue(new SplashLoginCallback(this));
            }
        } else {
            goToLogin();
        }
    }

    @Override
    protected void initBeforeViews() {
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void initViews() {
        startService(new Intent(this, HelperService.class));

        //开启友盟数据加密
        MobclickAgent.enableEncrypt(true);
    }

    @Override
    protected void initListeners() {
        // The page image stored under type 6 is shown only if it has a non-empty path. Otherwise a
        // RoleChangedEvent is posted and ivPic keeps its layout content.
        MobilePageImg images = PageImgStore.findByType(this, 6);
        if (images == null || TextUtils.isEmpty(images.getImgPath())) {
            L.e("images == null");
            EventBusHolder.getBus().post(new RoleChangedEvent());
        } else {
            ImageLoader.displayImage(SplashActivity.this, images.getImgPath(), ivPic);
            L.e(images.toString());
        }
        L.e("TelephonyUtil:"+ TelephonyUtil.getInfo(this));
    }

    @Override
    protected void initData() {
        // After one second, SplashCheckLoginTask calls checkLogin on the main thread.
        new Handler().postDelayed(new SplashCheckLoginTask(this), 1000L);
    }
}
