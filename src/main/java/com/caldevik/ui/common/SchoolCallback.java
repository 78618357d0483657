/*
 * Retrofit callback for WebViewActivity. A successful reply with flag 1 is parsed as a
 * KindergartenMsg, the overlay is hidden and its content is loaded as HTML. A rejected reply
 * toasts the server's own content text, while network, HTTP and parse failures toast fixed
 * messages; every failure path shows an overlay.
 */
package com.caldevik.ui.common;

import com.alibaba.fastjson.JSON;
import com.caldevik.R;
import com.caldevik.bean.KindergartenMsg;
import com.caldevik.bean.MobileMsg;
import com.caldevik.utils.ToastUtils;

import retrofit2.Callback;
import retrofit2.Response;

/** Shows the content of the KindergartenMsg loaded by id in WebViewActivity. */
class SchoolCallback implements Callback<MobileMsg> {
    final WebViewActivity activity;

    SchoolCallback(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable t) {
        activity.showOverlay(activity.getString(R.string.loading_failed));
        ToastUtils.show(activity.getApplicationContext(), "您的网络出错了，请确保您的手机已联网");
    }

    @Override
    public void onResponse(Response<MobileMsg> response) {
        if (response.isSuccess()) {
            if (response.body().getFlag() == 1) {
                try {
                    KindergartenMsg msg = JSON.parseObject(response.body().getContent(), KindergartenMsg.class);
                    // hideOverlay runs before loadHtml; if msg is null, getContent throws inside
                    // the try and the catch brings back an overlay reading 加载数据出错.
                    activity.hideOverlay();
                    activity.loadHtml(msg.getContent());
                } catch (Exception e) {
                    activity.showOverlay("加载数据出错");
                    ToastUtils.show(activity.getApplicationContext(), "获取数据出错，请稍后再试");
                    e.printStackTrace();
                }
            } else {
                activity.showOverlay(activity.getString(R.string.loading_failed));
                // With a non-1 flag, content holds the server's message text, which is shown
                // verbatim.
                ToastUtils.show(activity.getApplicationContext(), response.body().getContent());
            }
        } else {
            activity.showOverlay(activity.getString(R.string.loading_failed));
            ToastUtils.show(activity.getApplicationContext(), "获取数据出错，请稍后再试");
        }
    }
}
