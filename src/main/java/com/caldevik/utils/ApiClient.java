/*
 * Lazily builds one Retrofit ApiService shared by the process, using an OkHttp client with a 15 s
 * connect timeout and a 30 s read timeout, the server_url string resource as base URL, and a Gson
 * converter.
 */
package com.caldevik.utils;

import android.content.Context;

import com.caldevik.R;
import com.caldevik.api.ApiService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.GsonConverterFactory;
import retrofit2.Retrofit;

/**
 * 访问服务器接口的唯一ApiService, 地址取自字符串资源server_url.
 */
public class ApiClient {
    private static ApiService apiService;

    /**
     * synchronized so that concurrent first calls build only one instance; the context is read
     * only on the first call and ignored afterwards.
     */
    public static synchronized ApiService getApiService(Context context) {
        if (apiService == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            apiService = new Retrofit.Builder()
                    .baseUrl(context.getString(R.string.server_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }
}
