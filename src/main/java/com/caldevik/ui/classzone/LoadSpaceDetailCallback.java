/*
 * Loads one post for the detail screen. When the response succeeds with flag 1, it hides the
 * overlay, parses the body's content string as a ClassesSpace and hands it to showSpace. A
 * connection failure shows the connection-fail string in the overlay.
 */
package com.caldevik.ui.classzone;

import com.alibaba.fastjson.JSON;
import com.caldevik.R;
import com.caldevik.bean.ClassesSpace;
import com.caldevik.bean.MobileMsg;

import retrofit2.Callback;
import retrofit2.Response;

class LoadSpaceDetailCallback implements Callback<MobileMsg> {
    final ClassZoneDetailActivity activity;

    LoadSpaceDetailCallback(ClassZoneDetailActivity activity) {
        this.activity = activity;
    }

    public void onFailure(Throwable t) {
        activity.showOverlay(activity.getString(R.string.string_connection_fail));
    }

    public void onResponse(Response<MobileMsg> response) {
        if (response.isSuccess() && response.body().getFlag() == 1) {
            // The overlay is hidden before parsing, so a parse error shows it again with a
            // load-error message.
            activity.hideOverlay();
            String json = response.body().getContent();
            try {
                ClassesSpace space = JSON.parseObject(json, ClassesSpace.class);
                activity.showSpace(space);
            } catch (Exception e) {
                activity.showOverlay("加载数据出错");
                e.printStackTrace();
            }

        }
    }
}
