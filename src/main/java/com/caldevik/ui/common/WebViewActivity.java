/*
 * Shows web content on one of two paths. start packs the mode, the request kind, a url-or-id
 * string and a title into the intent, and initViews parses them back. initListeners configures the
 * WebView. initData then either loads the string as a URL, or sends it as an id to the API call
 * chosen by requestType, with the reply going to that kind's callback. loadHtml wraps an HTML
 * fragment between HEAD_HTML and SCRIPT_HTML and displays it.
 */
package com.caldevik.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;

import com.caldevik.R;
import com.caldevik.base.BaseActivity;
import com.caldevik.utils.Logger;

public class WebViewActivity extends BaseActivity {

    /**
     * Page prefix for loadHtml. It sets a device-width viewport with scaling disabled, and CSS
     * that caps every element at the screen width, makes images full width, and gives table cells
     * borders and centred text.
     */
    public static String HEAD_HTML = "<!DOCTYPE html><html><head><meta name=\"viewport\" " +
            "content=\"width=device-width, initial-scale=1, minimum-scale=1, maximum-scale=1, user-scalable=no\" />" +
            "<style>body{line-height: 1.44;}*{max-width: 100% !important;-webkit-box-sizing: border-box !important;box-sizing: border-box !important;" +
            "word-wrap: break-word !important;height: auto !important;}p{margin:0px;padding:0px;}img{width:100% !important;margin:5px 0px;display: block;}" +
            "table{border-collapse: collapse;border-spacing: 0;}table tr th,table tr td{border: 1px solid #DDD;text-align: center;padding: 5px 5px;font-size:14px;}</style></head><body>";
    /**
     * Page suffix that closes body and html. On window load it sets every image wider than 320 px
     * (for example 640 px) to 100% width with auto height, and prepends display:block to its
     * parent's existing style.
     */
    public static String SCRIPT_HTML = "<script type=\"text/javascript\">function changePicSize(){var imgs = document.getElementsByTagName(\"img\");" +
            "var im  = document.createElement(\"img\");for(var i = 0;i<imgs.length;i++){var img = imgs[i];var w = img.width;if(w > 320){" +
            "img.setAttribute(\"style\", \"width:100%;height:auto\");var sty = img.parentNode.getAttribute(\"style\");" +
            "img.parentNode.setAttribute(\"style\",\"display:block;\"+sty);}}}window.onload = function(){changePicSize();}</script></body></html>";

    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;
    @Bind(R.id.webView)
    WebView webView;

    private TYPE type;
    private RequestType requestType;
    private String url;
    private String title;

    /**
     * Starts without a result. The enums travel as their name() strings and are rebuilt with
     * valueOf in initViews, so type and requestType must be non-null here.
     */
    public static void start(Activity activity, TYPE type, RequestType requestType, String url, String title) {
        Logger.debug("WebViewActivity:" + type + "," + requestType + "," + url + "," + title);
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("type", type.name());
        intent.putExtra("requestType", requestType.name());
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    /**
     * Does nothing for null or empty html. Otherwise it removes the named JavaScript interface and
     * switches the layout to SINGLE_COLUMN before loading.
     */
    void loadHtml(String html) {
        if (!TextUtils.isEmpty(html)) {
            webView.removeJavascriptInterface("searchBoxJavaBredge_");
            WebSettings webSettings = webView.getSettings();
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setLoadWithOverviewMode(true);
            // Loads with a null base URL and a null history URL; a fragment such as <p>hi</p>
            // becomes a full page inside the prefix and suffix.
            webView.loadDataWithBaseURL(null, HEAD_HTML + html + SCRIPT_HTML, "text/html", "UTF-8", null);
        }
    }

    @Override
    protected void initBeforeViews() {
        setContentView(R.layout.common_webview);
    }

    @Override
    protected void initViews() {
        // valueOf throws if the extra is missing or is not a constant name; start always writes
        // name(), so intents built by start parse back cleanly.
        type = TYPE.valueOf(getIntent().getStringExtra("type"));
        requestType = RequestType.valueOf(getIntent().getStringExtra("requestType"));
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected void initListeners() {
        tvBarTitle.setText(title);
        // Page navigation events go to WebViewClientImpl, which is given this activity.
        webView.setWebViewClient(new WebViewClientImpl(this));
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        // TEXT_AUTOSIZING is available from KITKAT (API 19) on, so older versions get
        // SINGLE_COLUMN instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        }
        // LOAD_NO_CACHE makes every load go to the network instead of the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webView.requestFocusFromTouch();
    }

    @Override
    protected void initData() {
        // For TYPE.url the string is a page address. For TYPE.id it is an identifier, and a
        // requestType outside the three checked values sends no request.
        if (type == TYPE.url) {
            webView.loadUrl(url);
        } else {
            if (requestType == RequestType.School) {
                apiService.getKindergartenMsg(url).enqueue(new SchoolCallback(this));
            } else if (requestType == RequestType.AD) {
                apiService.getAdvertisementById(url).enqueue(new AdCallback(this));
            } else if (requestType == RequestType.SYSTEM) {
                apiService.getSystemMsg(url).enqueue(new SystemCallback(this));
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the WebView has history, back steps through it and the event is consumed. With no
        // history, the default activity back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Selects how the url extra is read in initData: url means a page address, and id means a key
     * for an API request.
     */
    public enum TYPE {
        url, id;
    }

    /**
     * Chooses which API call initData makes for TYPE.id: the kindergarten message, the
     * advertisement, or the system message.
     */
    public enum RequestType {//请求类型
        School, AD, SYSTEM;
    }
}
