/*
 * Supplies the three objects that turn a logging level and a base URL into an InatApi: an
 * OkHttpClient, a Retrofit.Builder bound to it, and the API proxy built from that builder. Each
 * method builds new objects on every call.
 */
package com.landetec.network.inaturalist;

import android.content.Context;

import com.landetec.network.Rx2ErrorHandlingCallAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class InatNetworkModule {

    private final Context context;

    public InatNetworkModule(Context context) {
        this.context = context;
    }

    /**
     * Allows 30 seconds to connect or write and 60 to read; the interceptor logs at whatever level
     * it is given.
     */
    OkHttpClient provideOkHttpClient(HttpLoggingInterceptor.Level loggingLevel) {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS);
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(loggingLevel);
        okHttpClientBuilder.addInterceptor(httpLoggingInterceptor);
        return okHttpClientBuilder.build();
    }

    Retrofit.Builder provideRetrofitBuilder(OkHttpClient okHttpClient) {
        // JSON dates use this pattern: short day name, day, short month name, four-digit year,
        // 24-hour time and a numeric zone offset.
        final Gson gson = new GsonBuilder().setDateFormat("EEE, dd MMM yyyy HH:mm:ss Z").create();
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(Rx2ErrorHandlingCallAdapterFactory.create())
                .client(okHttpClient);
    }

    InatApi provideInatApi(String baseUrl,
                             Retrofit.Builder retrofitBuilder) {
        return retrofitBuilder.baseUrl(baseUrl).build().create(InatApi.class);
    }

}
