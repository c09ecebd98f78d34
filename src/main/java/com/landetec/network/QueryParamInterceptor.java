package com.landetec.network;

import android.content.Context;
import android.text.TextUtils;

import com.landetec.utils.AuthManager;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds one query parameter to every request. With a null value the stored access token is used,
 * read at each request; when there is none the request goes out unchanged.
 */
public class QueryParamInterceptor implements Interceptor {

    private final String name;
    private final String value;
    private final Context context;

    public QueryParamInterceptor(String name, String value, Context context) {
        this.name = name;
        this.value = value;
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String paramValue = value != null ? value : AuthManager.getAccessToken(context);
        if (TextUtils.isEmpty(paramValue)) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url().newBuilder().addQueryParameter(name, paramValue).build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
