/*
 * Hosts the two main tabs, home and me, in one container, switching between them by hiding and
 * showing fragments found by tag instead of replacing them. initBeforeViews sets the layout,
 * initViews loads the current user, initListeners restores or adds the first fragment, and
 * initData attaches the tab listener. The visible tag and the checked tab are saved so a recreated
 * activity can show the same tab. A LoginEvent updates the cached user, and back must be pressed
 * twice within two seconds to quit.
 */
package com.caldevik.ui.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.squareup.otto.Subscribe;
import com.umeng.update.UmengUpdateAgent;
import com.caldevik.R;
import com.caldevik.base.BaseActivity;
import com.caldevik.bean.User;
import com.caldevik.event.LoginEvent;
import com.caldevik.storage.UserIdStore;
import com.caldevik.ui.me.MeFragment;
import com.caldevik.utils.Logger;
import com.caldevik.utils.ToastUtils;

public class MainActivity extends BaseActivity {
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    private Fragment currentFragment;
    MeFragment meFragment;
    @Bind(R.id.rbHome)
    RadioButton rbHome;
    @Bind(R.id.rbMe)
    RadioButton rbMe;
    HomeFragment homeFragment;
    private User user;

    private long lastBackPressTime = 0;

    /**
     * Tag last passed to switchFragment; it is saved in onSaveInstanceState.
     */
    private String currentTag = "TAG_HOME";

    /**
     * If the tag is not yet in the fragment manager, the given fragment is added under it. If the
     * tag is already present, the existing fragment is shown and the argument is not used. In both
     * cases the current fragment is hidden first, and commitAllowingStateLoss lets the change run
     * even after state has been saved.
     */
    final void switchFragment(String tag, Fragment fragment) {
        Logger.debug("fragment tag:" + tag);
        currentTag = tag;

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (getSupportFragmentManager().findFragmentByTag(tag) == null) {
            Logger.debug("fragment:null");
            ft.hide(currentFragment);
            ft.add(R.id.containerView, fragment, tag).commitAllowingStateLoss();

            currentFragment = fragment;
        } else {
            Logger.debug("fragment:not null");

            ft.hide(currentFragment);
            ft.show(getSupportFragmentManager().findFragmentByTag(tag)).commitAllowingStateLoss();
            currentFragment = getSupportFragmentManager().findFragmentByTag(tag);

        }
    }

    @Override
    protected void initBeforeViews() {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initViews() {
        UmengUpdateAgent.update(this);
        user = UserIdStore.getCurrentUser(this);

        bindHelperService();
    }


    @Override
    protected void initListeners() {
        meFragment = MeFragment.newInstance("", "");
        homeFragment = HomeFragment.newInstance("");

        // On recreation the manager may already hold fragments. If the saved tag is missing, a new
        // home fragment is added. Otherwise both known tabs are hidden and switchFragment shows
        // the saved one again; it hides and then shows the same fragment, which leaves it visible.
        if (savedState != null && savedState.getString("tag") != null) {
            String savedTag = savedState.getString("tag");

            currentFragment = getSupportFragmentManager().findFragmentByTag(savedTag);
            if (currentFragment == null) {
                currentFragment = HomeFragment.newInstance("");
                getSupportFragmentManager().beginTransaction().add(R.id.containerView, currentFragment, "TAG_HOME").commit();
                radioGroup.check(R.id.rbHome);
            } else {
                // The saved value is the checked button's view ID, not a position.
                radioGroup.check(savedState.getInt("tabIndex"));

                FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
                if (getSupportFragmentManager().findFragmentByTag("TAG_HOME") != null) {
                    trans.hide(getSupportFragmentManager().findFragmentByTag("TAG_HOME"));
                }
                if (getSupportFragmentManager().findFragmentByTag("TAG_ME") != null) {
                    trans.hide(getSupportFragmentManager().findFragmentByTag("TAG_ME"));
                }

                trans.commit();
                switchFragment(savedTag, currentFragment);
            }
        } else {
            // Fresh start: a home fragment is added under TAG_HOME, separate from the homeFragment
            // instance created above.
            currentFragment = HomeFragment.newInstance("");
            getSupportFragmentManager().beginTransaction().add(R.id.containerView, currentFragment, "TAG_HOME").commit();
        }
    }

    @Override
    protected void initData() {
        radioGroup.setOnCheckedChangeListener(new TabCheckedChangeListener(this));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("tag", currentTag);
        outState.putInt("tabIndex", radioGroup.getCheckedRadioButtonId());
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 0 ms shows the toast, a second press at 1500 ms exits, and a second
        // press at 2500 ms shows the toast again.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils.show(getApplicationContext(),
                    "再按一次返回键退出幼儿园系统");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            this.finish();
            System.exit(0);
        }
    }

    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        if (event.user != null) {
            user = event.user;
        }
    }
}
