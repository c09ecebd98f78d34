package com.twitter.sdk.android.core.models;

/** Stand-in for Twitter Kit's User model: the fields the app reads. */
public class User {

    public final String idStr;
    public final String name;
    public final String screenName;
    public final String email;
    public final String profileImageUrl;

    public User(String idStr, String name, String screenName, String email, String profileImageUrl) {
        this.idStr = idStr;
        this.name = name;
        this.screenName = screenName;
        this.email = email;
        this.profileImageUrl = profileImageUrl;
    }
}
