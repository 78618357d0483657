/*
 * Moves the home content pager to the page whose index is the current role stored in AppStore, so
 * the pager matches the saved selection.
 */
package com.caldevik.ui.home;

import com.caldevik.storage.AppStore;

class SetCurrentItemRunnable implements Runnable {

    final HomeFragment homeFragment;

    SetCurrentItemRunnable(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void run() {
        homeFragment.contentPager.setCurrentItem(AppStore.getCurrentRole());
    }

}
