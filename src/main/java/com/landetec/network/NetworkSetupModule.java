package com.landetec.network;

import com.landetec.utils.BaseUrlUtils;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Provides the base URL and logging level used for networking.
 */
public class NetworkSetupModule {

    String provideBaseUrl() {
        return BaseUrlUtils.getBaseUrl();
    }

    /**
     * At NONE, the logging interceptor writes no request or response data.
     */
    HttpLoggingInterceptor.Level provideLoggingLevel() {
        return HttpLoggingInterceptor.Level.NONE;
    }
}
