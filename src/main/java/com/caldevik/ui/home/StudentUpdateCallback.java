/*
 * Logs the result of a student update request, and changes no views or stored data.
 */
package com.caldevik.ui.home;

import com.caldevik.bean.MobileMsg;
import com.caldevik.utils.Logger;

import retrofit2.Callback;
import retrofit2.Response;

class StudentUpdateCallback implements Callback<MobileMsg> {

    final MyChildrenActivity activity;

    StudentUpdateCallback(MyChildrenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable ex) {
        Logger.debug("updateStudent failure.");
    }

    @Override
    public void onResponse(Response<MobileMsg> response) {
        // A success needs both a successful HTTP response and a body flag of 1. Any other flag
        // logs the body content as the reason.
        if (response.isSuccess()) {
            if (response.body().getFlag() == 1) {
                Logger.debug("updateStudent success.");
            } else {
                Logger.debug("updateStudent failure:" + response.body().getContent());
            }
        } else {
            Logger.debug("updateStudent failure.");
        }
    }

}
