package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Facebook SDK's GraphRequest. It answers "/me" from the identity the access
 * token was made for: the requested comma-separated "fields" that the identity holds, posted on
 * the main looper. Without a token the response carries no JSON.
 */
public class GraphRequest {

    private final AccessToken accessToken;
    private final Bundle parameters;
    private final Callback callback;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod,
                        Callback callback) {
        this.accessToken = accessToken;
        this.parameters = parameters;
        this.callback = callback;
    }

    public void executeAsync() {
        JSONObject json = null;
        if (accessToken != null) {
            json = new JSONObject();
            for (String field : parameters.getString("fields", "").split(",")) {
                if (accessToken.identity.has(field)) {
                    try {
                        json.put(field, accessToken.identity.get(field));
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        GraphResponse response = new GraphResponse(json);
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(response));
    }

    public interface Callback {
        void onCompleted(GraphResponse response);
    }
}
