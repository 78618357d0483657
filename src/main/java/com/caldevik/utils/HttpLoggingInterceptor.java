/*
 * OkHttp interceptor that logs requests through Logger.debug. At NONE the request passes through
 * unchanged. BASIC logs the method and URL, then the response code and URL. HEADERS and BODY also
 * log the request headers.
 */
package com.caldevik.utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 输出http请求与回复的日志.
 */
public class HttpLoggingInterceptor implements Interceptor {
    public enum Level {NONE, BASIC, HEADERS, BODY}

    private Level level = Level.NONE;

    /**
     * Returns this instance, so the call can be chained when building the client.
     */
    public HttpLoggingInterceptor setLevel(Level level) {
        this.level = level;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        Logger.debug("--> " + request.method() + " " + request.url());
        if (level == Level.HEADERS || level == Level.BODY) {
            Logger.debug(request.headers().toString());
        }
        // The response is logged only after the rest of the chain has returned it.
        Response response = chain.proceed(request);
        Logger.debug("<-- " + response.code() + " " + request.url());
        return response;
    }
}
