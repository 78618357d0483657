/*
 * Pages through the viewer activity's pics list, creating one fragment per picture from its URL
 * and position.
 */
package com.caldevik.ui.classzone;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class PicViewerPagerAdapter extends FragmentPagerAdapter {

    final PicViewerActivity activity;

    PicViewerPagerAdapter(PicViewerActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Reads the activity's list on each call, so the page count follows that list's current
        // size.
        return activity.pics.size();
    }

    @Override
    public Fragment getItem(int position) {
        return PicViewerFragment.newInstance(activity.pics.get(position), position);
    }
}
