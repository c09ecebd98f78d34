/*
 * Builds the HTTP stack for the network graph: an OkHttp client with timeouts and two
 * interceptors, then a Retrofit builder with a customised Gson converter and an RxJava call
 * adapter. From these it creates the two API interfaces, each under its own path below the base
 * URL.
 */
package com.landetec.network;

import android.content.Context;

import com.landetec.models.FieldValueAdapter;
import com.landetec.models.network.FieldValue;
import com.landetec.models.network.SuggestedIDRequest;
import com.landetec.models.network.SuggestedIDRequestTypeAdapter;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule {

    private final Context context;

    public NetworkModule(Context context) {
        this.context = context;
    }

    OkHttpClient provideOkHttpClient(HttpLoggingInterceptor.Level logLevel) {
        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS);
        // Interceptors run in the order they are added, so the logger sees each request after the
        // query parameter interceptor has handled it.
        okBuilder.addInterceptor(new QueryParamInterceptor("access_token", null, context));
        okBuilder.addInterceptor(new HttpLoggingInterceptor().setLevel(logLevel));
        return okBuilder.build();
    }

    /**
     * Dates are parsed and written with the given pattern. SuggestedIDRequest and FieldValue go
     * through custom type adapters, and Rx2ErrorHandlingCallAdapterFactory lets the APIs return
     * Observables.
     */
    Retrofit.Builder provideRetrofitBuilder(OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                        .setDateFormat("EEE, dd MMM yyyy HH:mm:ss Z")
                        .registerTypeAdapter(SuggestedIDRequest.class, new SuggestedIDRequestTypeAdapter())
                        .registerTypeAdapter(FieldValue.class, new FieldValueAdapter())
                        .create()))
                .addCallAdapterFactory(Rx2ErrorHandlingCallAdapterFactory.create())
                .client(okHttpClient);
    }

    /**
     * Appends api/ to the base URL, so the base must already end in a slash; otherwise api/ would
     * be joined onto its last segment.
     */
    ChromaApi provideChromaApi(String baseUrl, Retrofit.Builder builder) {
        return builder
                .baseUrl(baseUrl + "api/")
                .build()
                .create(ChromaApi.class);
    }

    ChromaApiV2 provideChromaApiV2(String baseUrl, Retrofit.Builder builder) {
        return builder
                .baseUrl(baseUrl + "api2/")
                .build()
                .create(ChromaApiV2.class);
    }
}
