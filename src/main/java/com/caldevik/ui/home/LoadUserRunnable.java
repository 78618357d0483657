/*
 * Loads the current user from storage into the home fragment. Then, if the fragment is still
 * attached to an activity, it runs the content refresh on the UI thread.
 */
package com.caldevik.ui.home;

import com.caldevik.storage.UserIdStore;

class LoadUserRunnable implements Runnable {

    final HomeFragment homeFragment;

    LoadUserRunnable(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void run() {
        homeFragment.user = UserIdStore.getCurrentUser(homeFragment.getActivity());
        if (homeFragment.getActivity() != null) {
            homeFragment.getActivity().runOnUiThread(new RefreshFragmentRunnable(this));
        }
    }

}
