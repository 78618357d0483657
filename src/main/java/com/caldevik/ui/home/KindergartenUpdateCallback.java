package com.caldevik.ui.home;

import com.caldevik.bean.MobileMsg;
import com.caldevik.utils.Logger2;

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
            if (msg.getFlag() == 1) {
                Logger2.debug("updateKindergarten success.");
            } else {
                Logger2.debug("updateKindergarten failure:" + msg.getContent());
            }
        } else {
            Logger2.debug("updateKindergarten failure.");
        }
    }

    @Override
    public void onFailure(Throwable t) {
        Logger2.debug("updateKindergarten failure.");
    }

}
