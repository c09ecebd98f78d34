package com.twitter.sdk.android.core;

/** Stand-in for Twitter Kit's Twitter entry point; the stand-in needs no set-up. */
public class Twitter {

    public static void initialize(TwitterConfig config) {
    }
}
