/*
 * Supplies the chain's settings: logging turned off, and a base URL that a system property, when
 * set, replaces.
 */
package com.landetec.network.lepnet;

import okhttp3.logging.HttpLoggingInterceptor;

public class LepNetNetworkSetupModule {

    HttpLoggingInterceptor.Level provideLoggingLevel() {
        return HttpLoggingInterceptor.Level.NONE;
    }

    String provideBaseUrl() {
        return System.getProperty("lepsnap.lepnet.url", "https://scan-bugs.org/portal/webservices/");
    }

}
