/*
 * Supplies the home top pager with one page per student of the fragment's user. Each page is a
 * HomeTopFragment given its position and the user, and the student list must be non-null when
 * counted.
 */
package com.caldevik.ui.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class HomeStudentPagerAdapter extends FragmentPagerAdapter {

    final HomeFragment homeFragment;

    HomeStudentPagerAdapter(HomeFragment homeFragment, FragmentManager fm) {
        super(fm);
        this.homeFragment = homeFragment;
    }

    @Override
    public int getCount() {
        return homeFragment.user.getStudentList().size();
    }

    @Override
    public Fragment getItem(int position) {
        return HomeTopFragment.newInstance(position, homeFragment.user);
    }

}
