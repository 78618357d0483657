/*
 * Receives the result of the kindergarten update request and only logs it: success when the HTTP
 * call succeeds and the body's flag is 1, otherwise a failure message, with the server's content
 * text when a body came back.
 */
package com.caldevik.ui.home;

import com.caldevik.bean.MobileMsg;
import com.caldevik.utils.Logger;

import retrofit2.Callback;
import retrofit2.Response;

/**
 * 修改幼儿园信息的回调
 */
class KindergartenUpdateCallback implements Callback<MobileMsg> {

    final MyChildrenActivity activity;

    KindergartenUpdateCallback(MyChildrenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Response<MobileMsg> response) {
        if (response.isSuccess()) {
            MobileMsg msg = response.body();
            // Any flag other than 1 counts as a rejection by the server.
            if (msg.getFlag() == 1) {
                Logger.debug("updateKindergarten success.");
            } else {
                Logger.debug("updateKindergarten failure:" + msg.getContent());
            }
        } else {
            Logger.debug("updateKindergarten failure.");
        }
    }

    @Override
    public void onFailure(Throwable t) {
        Logger.debug("updateKindergarten failure.");
    }

}
