/*
 * Logs the outcome of a class update request, and only writes debug messages without changing any
 * screen or stored state.
 */
package com.caldevik.ui.home;

import com.caldevik.bean.MobileMsg;
import com.caldevik.utils.Logger;

import retrofit2.Callback;
import retrofit2.Response;

class ClassUpdateCallback implements Callback<MobileMsg> {

    final MyChildrenActivity activity;

    ClassUpdateCallback(MyChildrenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable ex) {
        Logger.debug("updateClass failure.");
    }

    @Override
    public void onResponse(Response<MobileMsg> response) {
        // Success needs both a successful HTTP response and a body flag of 1. Any other flag logs
        // the body content as the failure reason.
        if (response.isSuccess()) {
            if (response.body().getFlag() == 1) {
                Logger.debug("updateClass success.");
            } else {
                Logger.debug("updateClass failure:" + response.body().getContent());
            }
        } else {
            Logger.debug("updateClass failure.");
        }
    }

}
