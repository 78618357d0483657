/*
 * Runs the home fragment's content refresh, reaching the fragment through the LoadUserRunnable
 * that posted this task to the UI thread.
 */
package com.caldevik.ui.home;

class RefreshFragmentRunnable implements Runnable {

    final LoadUserRunnable loadRunnable;

    RefreshFragmentRunnable(LoadUserRunnable loadRunnable) {
        this.loadRunnable = loadRunnable;
    }

    @Override
    public void run() {
        loadRunnable.homeFragment.refreshContent();
    }

}
