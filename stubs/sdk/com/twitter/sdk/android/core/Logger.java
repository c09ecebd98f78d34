package com.twitter.sdk.android.core;

/** Stand-in for Twitter Kit's Logger type. */
public interface Logger {
}
