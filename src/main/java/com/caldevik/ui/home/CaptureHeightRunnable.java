/*
 * Records the content pager's current pixel height as the home fragment's fade distance each time
 * this task runs.
 */
package com.caldevik.ui.home;

class CaptureHeightRunnable implements Runnable {

    final HomeFragment homeFragment;

    CaptureHeightRunnable(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void run() {
        homeFragment.fadeDistance = homeFragment.contentPager.getHeight();
    }

}
