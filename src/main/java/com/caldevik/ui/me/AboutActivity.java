/*
 * Shows the about page: a header image taken from stored page images, the app's version name, and
 * a phone number that opens the dialer when tapped. initBeforeViews sets the layout that the bound
 * fields come from. initListeners fills the image and version locally. initData fetches content
 * for the codes "105" and "106" asynchronously and hands each reply to an AboutInfoCallback.
 */
package com.caldevik.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.caldevik.R;
import com.caldevik.base.BaseActivity;
import com.caldevik.bean.MobilePageImg;
import com.caldevik.storage.PageImgStore;
import com.caldevik.utils.ImageLoader;

public class AboutActivity extends BaseActivity {

    @Bind(R.id.iv_top)
    ImageView ivTop;

    @Bind(R.id.tv_tell)
    TextView tvTell;

    @Bind(R.id.tv_company)
    TextView tvCompany;


    @Bind(R.id.tv_version)
    TextView tvVersion;


    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AboutActivity.class));
    }

    @Override
    protected void initBeforeViews() {
        setContentView(R.layout.activity_about);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
        // page type 7: header image of the about page
        MobilePageImg mobilePageImg = PageImgStore.findByType(this, 7);
        // The image loads only when a type-7 record exists and its path is non-empty; otherwise
        // ivTop keeps whatever the layout gives it.
        if (mobilePageImg != null && !TextUtils.isEmpty(mobilePageImg.getImgPath())) {
            ImageLoader.displayImage(this, mobilePageImg.getImgPath(), ivTop);
        }

        //版本号获取
        PackageManager manager = getPackageManager();
        try {
            // The app looks up its own package with no extra flags. A lookup failure is only
            // logged and leaves tvVersion unchanged. For example, versionName "2.1" is shown as
            // "v2.1".
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            tvVersion.setText("v" + info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_tell})
    void call() {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call. The
        // number is whatever text tvTell shows at tap time.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + tvTell.getText().toString()));
        startActivity(intent);
    }

    @Override
    protected void initData() {
        // The two requests run independently and may finish in either order; each callback is
        // given its own code so the replies can be told apart.
        loadPage("105");

        loadPage("106");

    }


    public void loadPage(final String code) {
        // enqueue runs the request off the calling thread. The callback holds this activity and
        // the code.
        apiService.getPublicCodeListByKindId(code).enqueue(new AboutInfoCallback(this, code));
    }
}
