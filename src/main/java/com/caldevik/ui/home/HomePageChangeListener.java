/*
 * Makes each newly selected page index the current role, both in memory and persisted, then posts
 * a RoleChangedEvent. Scroll callbacks do nothing.
 */
package com.caldevik.ui.home;

import android.support.v4.view.ViewPager;

import com.caldevik.event.RoleChangedEvent;
import com.caldevik.storage.AppStore;
import com.caldevik.utils.EventBusHolder;

class HomePageChangeListener implements ViewPager.OnPageChangeListener {

    final HomeFragment homeFragment;

    HomePageChangeListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The in-memory value is set before the event is posted, so any reader of getCurrentRole
        // during the event already sees the new index.
        AppStore.setCurrentRole(position);
        AppStore.saveRole(homeFragment.getActivity(), position);
        EventBusHolder.getBus().post(new RoleChangedEvent());
    }

}
