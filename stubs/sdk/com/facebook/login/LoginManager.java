package com.facebook.login;

import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Facebook SDK's LoginManager. A login (started by LoginButton) signs in the
 * identity held in the system property {@code stub.facebook.identity}, a JSON object such as
 * {"id":"1","first_name":"Ann","middle_name":"","last_name":"Lee","name":"Ann Lee",
 * "email":"ann@example.com","token":"fb-token"}: it sets the current AccessToken and calls the
 * registered callback's onSuccess, posted on the main looper. With no identity set it reports
 * onCancel.
 */
public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    /** The stand-in's login, started by LoginButton's click. */
    public void logIn() {
        String identity = System.getProperty("stub.facebook.identity");
        FacebookCallback<LoginResult> target = callback;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (identity == null || identity.isEmpty()) {
                target.onCancel();
                return;
            }
            try {
                AccessToken.setCurrentAccessToken(new AccessToken(new JSONObject(identity)));
            } catch (JSONException e) {
                throw new IllegalStateException("stub.facebook.identity is not a JSON object", e);
            }
            target.onSuccess(new LoginResult());
        });
    }
}
