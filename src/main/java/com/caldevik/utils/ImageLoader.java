/*
 * Loads remote images into ImageViews with Picasso, turning a relative path into an absolute URL
 * first; avatars are cropped to fill the view and then rounded by ImageTransform.
 */
package com.caldevik.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.caldevik.R;
import com.squareup.picasso.Picasso;

/**
 * 加载网络图片, 相对路径加上服务器地址.
 */
public class ImageLoader {

    static String fullUrl(Context context, String url) {
        // Any value starting with "http", so https too, is used unchanged.
        if (url.startsWith("http")) {
            return url;
        }
        // A single leading slash is dropped before joining, e.g. "/a.png" becomes server_url +
        // "a.png".
        return context.getString(R.string.server_url) + (url.startsWith("/") ? url.substring(1) : url);
    }

    public static void displayImage(Context context, String url, ImageView imageView) {
        // A null or empty URL leaves the view unchanged.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Picasso.with(context).load(fullUrl(context, url)).into(imageView);
    }

    /**
     * 圆形头像
     */
    public static void displayAvatar(Context context, String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Picasso.with(context).load(fullUrl(context, url)).fit().centerCrop()
                .transform(new ImageTransform(5000, 0)).into(imageView);
    }
}
