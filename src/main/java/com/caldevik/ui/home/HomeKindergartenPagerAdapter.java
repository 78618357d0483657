/*
 * Supplies the home top pager with one page per kindergarten of the fragment's user. Each page is
 * a HomeTopFragment made from its position and the user, and the count is reread from the user on
 * every call.
 */
package com.caldevik.ui.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class HomeKindergartenPagerAdapter extends FragmentPagerAdapter {

    final HomeFragment homeFragment;

    HomeKindergartenPagerAdapter(HomeFragment homeFragment, FragmentManager fm) {
        super(fm);
        this.homeFragment = homeFragment;
    }

    @Override
    public int getCount() {
        return homeFragment.user.getKindergartenList().size();
    }

    @Override
    public Fragment getItem(int position) {
        return HomeTopFragment.newInstance(position, homeFragment.user);
    }

}
