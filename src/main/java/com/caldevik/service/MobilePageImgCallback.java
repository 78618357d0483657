/*
 * Handles the page-image response. Only a successful HTTP response with flag 1 has its content
 * parsed as a JSON array of MobilePageImg and written through PageImgStore.replaceAll. Parse or
 * store exceptions are printed and dropped, and network failures are ignored, so the stored images
 * stay as they were.
 */
package com.caldevik.service;

import com.alibaba.fastjson.JSON;
import com.caldevik.bean.MobileMsg;
import com.caldevik.bean.MobilePageImg;
import com.caldevik.storage.PageImgStore;

import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;

class MobilePageImgCallback implements Callback<MobileMsg> {
    private final HelperService service;

    MobilePageImgCallback(HelperService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Response<MobileMsg> response) {
        if (response.isSuccess()) {
            if (response.body().getFlag() == 1) {
                try {
                    List<MobilePageImg> mobilePageImgs = JSON.parseArray(response.body().getContent(), MobilePageImg.class);
                    PageImgStore.replaceAll(service, mobilePageImgs);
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
