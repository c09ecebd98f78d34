package com.twitter.sdk.android.core;

/** Stand-in for Twitter Kit's TwitterCore: hands out the API client. */
public class TwitterCore {

    private static final TwitterCore INSTANCE = new TwitterCore();

    private final TwitterApiClient apiClient = new TwitterApiClient();

    public static TwitterCore getInstance() {
        return INSTANCE;
    }

    public TwitterApiClient getApiClient() {
        return apiClient;
    }
}
