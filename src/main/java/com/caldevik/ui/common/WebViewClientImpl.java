package com.caldevik.ui.common;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Keeps the links of the page inside WebViewActivity's WebView. */
class WebViewClientImpl extends WebViewClient {
    final WebViewActivity activity;

    WebViewClientImpl(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
