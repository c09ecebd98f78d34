package com.twitter.sdk.android.core.services;

import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.models.User;

import java.io.IOException;

import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Twitter Kit's AccountService. verifyCredentials answers with the identity in the
 * system property {@code stub.twitter.identity} (see TwitterLoginButton), or fails when none is set.
 */
public class AccountService {

    /**
     * All three flags are ignored, so the email is filled from the identity even when includeEmail
     * is not true, whereas the Twitter API sends it only on request.
     */
    public Call<User> verifyCredentials(Boolean includeEntities, Boolean skipStatus, Boolean includeEmail) {
        return new IdentityCall();
    }

    /** A call answered on the main looper, without any network. */
    private static class IdentityCall implements Call<User> {

        private boolean executed;
        private boolean canceled;

        @Override
        public Response<User> execute() throws IOException {
            executed = true;
            String identity = System.getProperty("stub.twitter.identity");
            if (identity == null || identity.isEmpty()) {
                throw new IOException("No Twitter identity is set (stub.twitter.identity)");
            }
            try {
                JSONObject json = new JSONObject(identity);
                return Response.success(new User(json.optString("id"), json.optString("name"),
                        json.optString("screen_name"), json.optString("email", null),
                        json.optString("profile_image_url")));
            } catch (JSONException e) {
                throw new IOException("stub.twitter.identity is not a JSON object", e);
            }
        }

        @Override
        public void enqueue(Callback<User> callback) {
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    callback.onResponse(this, execute());
                } catch (IOException e) {
                    callback.onFailure(this, e);
                }
            });
        }

        @Override
        public boolean isExecuted() {
            return executed;
        }

        @Override
        public void cancel() {
            // Cancelling only sets the flag, so a queued answer is still delivered, while Retrofit
            // would report a cancelled call through onFailure.
            canceled = true;
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public Call<User> clone() {
            return new IdentityCall();
        }

        @Override
        public Request request() {
            return new Request.Builder().url("https://api.twitter.com/1.1/account/verify_credentials.json").build();
        }
    }
}
