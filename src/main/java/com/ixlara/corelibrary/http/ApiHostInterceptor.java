package com.ixlara.corelibrary.http;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 系统属性 imread.api（如 http://127.0.0.1:8080）设置时，请求改发到它的协议、主机和端口；
 * 未设置时不改动
 */
final class ApiHostInterceptor implements Interceptor {

    static final String API_PROPERTY = "imread.api";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String api = System.getProperty(API_PROPERTY);
        if (!TextUtils.isEmpty(api)) {
            HttpUrl target = HttpUrl.parse(api);
            HttpUrl url = request.url().newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    }
}
