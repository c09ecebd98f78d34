package com.twitter.sdk.android.core;

/** Stand-in for Twitter Kit's DefaultLogger; the stand-in logs nothing. */
public class DefaultLogger implements Logger {

    public DefaultLogger(int logLevel) {
    }
}
