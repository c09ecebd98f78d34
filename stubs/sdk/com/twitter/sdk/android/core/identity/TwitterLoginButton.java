package com.twitter.sdk.android.core.identity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.Button;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Twitter Kit's TwitterLoginButton: a plain button whose click signs in the identity
 * held in the system property {@code stub.twitter.identity}, a JSON object such as
 * {"id":"42","screen_name":"annlee","name":"Ann Lee","email":"ann@example.com",
 * "profile_image_url":"https://example.com/ann_normal.png","token":"tw-token","secret":"tw-secret"}.
 * The callback gets success (or failure, when no identity is set) posted on the main looper.
 */
public class TwitterLoginButton extends Button {

    private Callback<TwitterSession> callback;

    public TwitterLoginButton(Context context) {
        this(context, null);
    }

    public TwitterLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> logIn());
    }

    public void setCallback(Callback<TwitterSession> callback) {
        this.callback = callback;
    }

    /** No Twitter screen is opened, so no activity result belongs to this button. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void logIn() {
        String identity = System.getProperty("stub.twitter.identity");
        Callback<TwitterSession> target = callback;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (identity == null || identity.isEmpty()) {
                target.failure(new TwitterException("Twitter login failed: no account"));
                return;
            }
            try {
                JSONObject json = new JSONObject(identity);
                TwitterAuthToken token = new TwitterAuthToken(json.optString("token"), json.optString("secret"));
                target.success(new Result<>(new TwitterSession(token), null));
            } catch (JSONException e) {
                throw new IllegalStateException("stub.twitter.identity is not a JSON object", e);
            }
        });
    }
}
