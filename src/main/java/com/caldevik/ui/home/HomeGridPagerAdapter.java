/*
 * Splits the user's limit list into grid pages of eight entries, each built by HomeGridFragment
 * from its page index and the user.
 */
package com.caldevik.ui.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class HomeGridPagerAdapter extends FragmentPagerAdapter {

    final HomeFragment homeFragment;

    HomeGridPagerAdapter(HomeFragment homeFragment, FragmentManager fm) {
        super(fm);
        this.homeFragment = homeFragment;
    }

    @Override
    public int getCount() {
        // Rounds up. For example, 17 entries give 17 / 8 = 2 plus 1 for the remainder, so 3 pages;
        // 16 give 2, and a null list gives 0.
        int page = 0;
        if (homeFragment.user.getLimitList() != null) {
            page = homeFragment.user.getLimitList().size() / 8;
            if (homeFragment.user.getLimitList().size() % 8 > 0) {
                page += 1;
            }
        }
        return page;
    }

    @Override
    public Fragment getItem(int position) {
        return HomeGridFragment.newInstance(position, homeFragment.user);
    }

}
