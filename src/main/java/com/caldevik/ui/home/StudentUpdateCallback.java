package com.caldevik.ui.home;

import com.caldevik.bean.MobileMsg;
import com.caldevik.utils.Logger2;

import retrofit2.Callback;
import retrofit2.Response;

class StudentUpdateCallback implements Callback<MobileMsg> {

    final MyChildrenActivity activity;

    StudentUpdateCallback(MyChildrenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable ex) {
        Logger2.debug("updateStudent failure.");
    }

    @Override
    public void onResponse(Response<MobileMsg> response) {
        if (response.isSuccess()) {
            if (response.body().getFlag() == 1) {
                Logger2.debug("updateStudent success.");
            } else {
                Logger2.debug("updateStudent failure:" + response.body().getContent());
            }
        } else {
            Logger2.debug("updateStudent failure.");
        }
    }

}
