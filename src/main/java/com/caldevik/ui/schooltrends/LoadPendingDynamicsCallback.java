/*
 * Fills the verify screen's list with the dynamics the server returns. Each outcome ends with one
 * of two states: the overlay is hidden over a non-empty list, or the overlay shows a message. A
 * network failure shows the connection-fail string. A failed HTTP status, a flag other than 1, a
 * parse error or an empty list all show the same fixed text.
 */
package com.caldevik.ui.schooltrends;

import com.alibaba.fastjson.JSON;
import com.caldevik.R;
import com.caldevik.bean.MobileMsg;
import com.caldevik.bean.SchoolDynamic;
import com.caldevik.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;

class LoadPendingDynamicsCallback implements Callback<MobileMsg> {
    final VerifySchoolTrendsActivity activity;

    LoadPendingDynamicsCallback(VerifySchoolTrendsActivity activity) {
        this.activity = activity;
    }

    public void onFailure(Throwable throwable)
    {
        activity.showOverlay(activity.getString(R.string.string_connection_fail));
        ToastUtils.show(activity.getApplicationContext(), "\u83B7\u53D6\u6570\u636E\u5931\u8D25\uFF0C\u8BF7\u7A0D\u540E\u518D\u8BD5");
    }

    public void onResponse(Response<MobileMsg> response)
    {
        if(response.isSuccess())
        {
            if(response.body().getFlag() == 1)
                try
                {
                    List<SchoolDynamic> list = JSON.parseArray(response.body().getContent(), SchoolDynamic.class);
                    // A null parse result is replaced by an empty list, so setData never receives
                    // null.
                    if(list == null)
                        list = new ArrayList<>();
                    activity.adapter.setData(list);
                    // The overlay is hidden first and shown again only for an empty list, so a
                    // reload that returns nothing clears the old rows and shows the message.
                    activity.hideOverlay();
                    if(list.isEmpty())
                        activity.showOverlay("\u6682\u65E0\u5F85\u5BA1\u6838\u7684\u52A8\u6001");
                }
                catch(Exception exception)
                {
                    // If parseArray throws, setData is never reached, so the previous rows stay in
                    // the adapter behind the overlay.
                    activity.showOverlay("\u6682\u65E0\u5F85\u5BA1\u6838\u7684\u52A8\u6001");
                    exception.printStackTrace();
                }
            else
            {
                activity.showOverlay("\u6682\u65E0\u5F85\u5BA1\u6838\u7684\u52A8\u6001");
                ToastUtils.show(activity.getApplicationContext(), response.body().getContent());
            }
        } else
        {
            activity.showOverlay("\u6682\u65E0\u5F85\u5BA1\u6838\u7684\u52A8\u6001");
            ToastUtils.show(activity.getApplicationContext(), "\u83B7\u53D6\u6570\u636E\u5931\u8D25\uFF0C\u8BF7\u7A0D\u540E\u518D\u8BD5");
        }
    }
}
