/*
 * Base fragment that registers itself on the app-wide Otto bus in onCreate and unregisters in
 * onDestroy, so a subclass's subscriber methods get events only between those two calls; errors
 * from either call are printed and swallowed.
 */
package com.caldevik.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.caldevik.utils.EventBusHolder;

/**
 * Fragment的基类, 在事件总线上注册.
 */
public class BaseFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            EventBusHolder.getBus().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Otto throws if the object was never registered, for example when register failed above;
        // that exception is printed here rather than rethrown.
        try {
            EventBusHolder.getBus().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
