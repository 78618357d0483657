/*
 * Supplies the home top pager with one page per class of the fragment's user. Each page is a
 * HomeTopFragment built from its position and the user, and the user and its class list must be
 * non-null when counted.
 */
package com.caldevik.ui.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class HomeClassPagerAdapter extends FragmentPagerAdapter {

    final HomeFragment homeFragment;

    HomeClassPagerAdapter(HomeFragment homeFragment, FragmentManager fm) {
        super(fm);
        this.homeFragment = homeFragment;
    }

    @Override
    public int getCount() {
        return homeFragment.user.getClassesList().size();
    }

    @Override
    public Fragment getItem(int position) {
        return HomeTopFragment.newInstance(position, homeFragment.user);
    }

}
