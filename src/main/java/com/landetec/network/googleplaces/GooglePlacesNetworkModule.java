/*
 * Each step feeds the next. The logging level shapes the client, and the client goes into a
 * Retrofit builder that parses JSON with Gson and adapts calls through
 * Rx2ErrorHandlingCallAdapterFactory. The API is created once a base URL is set on that builder.
 */
package com.landetec.network.googleplaces;

import android.content.Context;

import com.landetec.network.Rx2ErrorHandlingCallAdapterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the HTTP client, the Retrofit builder and the Google Places API.
 */
public class GooglePlacesNetworkModule {

    private final Context context;

    public GooglePlacesNetworkModule(Context context) {
        this.context = context;
    }

    OkHttpClient provideOkHttpClient(HttpLoggingInterceptor.Level logLevel) {
        // Connecting and writing may each take up to 30 seconds, and reading up to 60, before the
        // call fails.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor().setLevel(logLevel);
        httpClient.addInterceptor(loggingInterceptor);

        return httpClient.build();
    }

    Retrofit.Builder provideRetrofitBuilder(OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(Rx2ErrorHandlingCallAdapterFactory.create())
                .client(okHttpClient);
    }

    GooglePlacesApi provideGooglePlacesApi(String serverUrl, Retrofit.Builder retrofitBuilder) {
        // Retrofit rejects a base URL whose path does not end in a slash, which is why the default
        // Places URL ends with one.
        Retrofit retrofit = retrofitBuilder.baseUrl(serverUrl).build();
        return retrofit.create(GooglePlacesApi.class);
    }
}
