/*
 * Handles the public-code response. A successful HTTP response with flag 1 is parsed as a JSON
 * array of PublicCode and passed to PublicCodeStore.replaceAll. Any failure leaves the store
 * untouched, because exceptions are only printed and onFailure does nothing.
 */
package com.caldevik.service;

import com.alibaba.fastjson.JSON;
import com.caldevik.bean.MobileMsg;
import com.caldevik.bean.PublicCode;
import com.caldevik.storage.PublicCodeStore;

import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;

class PublicCodeCallback implements Callback<MobileMsg> {
    private final HelperService service;

    PublicCodeCallback(HelperService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Response<MobileMsg> response) {
        if (response.isSuccess()) {
            if (response.body().getFlag() == 1) {
                try {
                    List<PublicCode> publicCodes = JSON.parseArray(response.body().getContent(), PublicCode.class);
                    // A null parse result skips the store call, so the existing codes are kept.
                    if (publicCodes != null) {
                        PublicCodeStore.replaceAll(service.getApplicationContext(), publicCodes);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onFailure(Throwable t) {

    }
}
