/*
 * Switches the fragment shown in MainActivity when a bottom tab is checked: the home and me
 * buttons each map to a tag and to a fragment held by the activity.
 */
package com.caldevik.ui.home;

import android.widget.RadioGroup;

import com.caldevik.R;

class TabCheckedChangeListener implements RadioGroup.OnCheckedChangeListener{

    final MainActivity activity;

    TabCheckedChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        //点击底部菜单的某一个Tab则切换Fragment
        switch (checkedId) {
            case R.id.rbHome:
                activity.switchFragment("TAG_HOME", activity.homeFragment);
                break;
            case R.id.rbMe:
                activity.switchFragment("TAG_ME", activity.meFragment);
                break;
            // Any other id, including -1 when the group's check is cleared, leaves the current
            // fragment in place.
            default:
                break;
        }
    }
}
