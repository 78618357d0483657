/*
 * Retrofit callback that loads the contact list. A successful reply with flag 1 is parsed into
 * Contacts and given to the adapter. The 暂无联系人 overlay appears when the list is null, empty or
 * unparseable, or when the reply is rejected; a network failure shows the network_error string
 * instead.
 */
package com.caldevik.ui.contacts;

import com.alibaba.fastjson.JSON;
import com.caldevik.R;
import com.caldevik.bean.Contact;
import com.caldevik.bean.MobileMsg;

import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;

class ContactListCallback implements Callback<MobileMsg> {
    final ContactActivity activity;

    ContactListCallback(ContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Response<MobileMsg> response) {
        if(response.isSuccess()) {
            if(response.body().getFlag() == 1) {
                try {
                    // The overlay is hidden before parsing, so the showOverlay calls below bring
                    // it back only for the empty or failed cases.
                    activity.hideOverlay();
                    List<Contact> list = JSON.parseArray(response.body().getContent(), Contact.class);
                    if(list != null) {
                        // A null list never reaches setData, so the old rows stay under the
                        // overlay.
                        activity.adapter.setData(list);
                        if(list.isEmpty()) {
                            activity.showOverlay("暂无联系人");
                        }
                    }else {
                        activity.showOverlay("暂无联系人");
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                    activity.showOverlay("暂无联系人");
                }
            }else {
                activity.showOverlay("暂无联系人");
            }
        }else {
            activity.showOverlay("暂无联系人");
        }
    }

    @Override
    public void onFailure(Throwable t) {
        activity.showOverlay(activity.getString(R.string.network_error));
    }
}
