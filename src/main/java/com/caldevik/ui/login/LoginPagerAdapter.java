/*
 * Supplies the login pager with one page per tab title, taking the titles and the count from
 * LoginActivity.tabTitles.
 */
package com.caldevik.ui.login;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class LoginPagerAdapter extends FragmentPagerAdapter {
    final LoginActivity activity;

    LoginPagerAdapter(LoginActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // Each page is an empty Fragment, so the pager only provides the tab titles and the
        // selection that login reads.
        Fragment fragment = new Fragment();
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return activity.tabTitles[position];
    }

    @Override
    public int getCount() {
        return activity.tabTitles.length;
    }
}
