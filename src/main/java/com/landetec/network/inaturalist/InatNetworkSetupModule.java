/*
 * Supplies the chain's settings: logging turned off, and a base URL that a system property, when
 * set, replaces.
 */
package com.landetec.network.inaturalist;

import okhttp3.logging.HttpLoggingInterceptor;

public class InatNetworkSetupModule {

    HttpLoggingInterceptor.Level provideLoggingLevel() {
        return HttpLoggingInterceptor.Level.NONE;
    }

    String provideBaseUrl() {
        return System.getProperty("lepsnap.inat.url", "https://www.inaturalist.org/");
    }

}
