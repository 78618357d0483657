/*
 * Opens a web view for the advertisement tapped in an AdvertisementAdapter row. Type "1" passes
 * the advertisement id with TYPE.id; any other type passes its URL with TYPE.url, both as
 * RequestType.AD.
 */
package com.caldevik.ui.home;

import android.view.View;

import com.caldevik.ui.common.WebViewActivity;
import com.caldevik.ui.common.WebViewActivity.RequestType;
import com.caldevik.ui.common.WebViewActivity.TYPE;

class AdvertisementClickListener implements View.OnClickListener {
    final AdvertisementAdapter adapter;
    final int position;

    AdvertisementClickListener(AdvertisementAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The entry is looked up when the click happens, not when the listener is built, so it
        // reflects the adapter's list at that moment.
        if (adapter.data.get(position).getType().equals("1")) {
            WebViewActivity.start(adapter.fragment.getActivity(), TYPE.id, RequestType.AD,
                    adapter.data.get(position).getAdvertismentId(), "推荐");
        } else {
            WebViewActivity.start(adapter.fragment.getActivity(), TYPE.url, RequestType.AD,
                    adapter.data.get(position).getUrl(), "推荐");
        }
    }
}
