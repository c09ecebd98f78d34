/*
 * Reads the base URL from the lepsnap.base.url system property and falls back to a fixed default
 * when it is not set.
 */
package com.landetec.utils;

public class BaseUrlUtils {

    public static String getBaseUrl() {
        return System.getProperty("lepsnap.base.url", "https://api.backend.example/");
    }
}
