/*
 * Supplies the Places base URL, which a system property can override, and a logging level of NONE.
 */
package com.landetec.network.googleplaces;

import okhttp3.logging.HttpLoggingInterceptor;

public class GooglePlacesNetworkSetupModule {

    HttpLoggingInterceptor.Level provideLoggingLevel() {
        return HttpLoggingInterceptor.Level.NONE;
    }

    String provideBaseUrl() {
        return System.getProperty("lepsnap.googleplaces.url", "https://maps.googleapis.com/maps/api/");
    }
}
