/*
 * Keeps the signed-in user, the access token and a label flag in static fields. The user and token
 * are also written through SharedPrefUtils, so they outlast the process. Getters read the stored
 * copy the first time the field is empty. Setting a user also sends a local broadcast and
 * registers that user with Intercom. logout clears memory and storage, then restarts at the login
 * screen.
 */
package com.landetec.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.landetec.models.User;
import com.landetec.network.inaturalist.InatUserManager;
import com.landetec.network.lepnet.LepNetUserManager;
import com.landetec.ui.login.LoginActivity;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.UserAttributes;
import io.intercom.android.sdk.identity.Registration;

public class AuthManager {

    private static User authenticatedUser;
    private static String accessToken;
    /**
     * Held only in memory and never persisted, so it starts as false in every new process.
     */
    private static boolean showLabel;

    public static boolean showLabel() {
        return showLabel;
    }

    public static void setShowLabel(boolean showLabel) {
        AuthManager.showLabel = showLabel;
    }

    public static User getAuthenticatedUser(Context context) {
        if (authenticatedUser == null) {
            // If storage holds no user either, the field stays null and the next call reads
            // storage again.
            authenticatedUser = SharedPrefUtils.getObject(context, "authenticated_user", User.class);
        }
        return authenticatedUser;
    }

    public static void setAuthenticatedUser(Context context, User user) {
        authenticatedUser = user;
        // With a null context only the in-memory user changes: nothing is persisted and no
        // broadcast goes out, but the Intercom registration below still runs.
        if (context != null) {
            SharedPrefUtils.putObject(context, "authenticated_user", user);
            Intent intent = new Intent("auth_user_action");
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
        UserAttributes userAttributes = new UserAttributes.Builder()
                .withName(user.getName())
                .build();
        Registration registration = Registration.create()
                .withUserId(user.getId())
                .withUserAttributes(userAttributes);
        Intercom.client().registerIdentifiedUser(registration);
    }

    public static boolean isAuthenticatedUser(Context context, User user) {
        // Compares ids ignoring case.
        return user.getId().equalsIgnoreCase(getAuthenticatedUser(context).getId());
    }

    public static void setAccessToken(Context context, String token) {
        accessToken = token;
        SharedPrefUtils.putString(context, "access_token", token);
    }

    public static String getAccessToken(Context context) {
        // A null or empty cached token causes a fresh read from storage.
        if (TextUtils.isEmpty(accessToken)) {
            accessToken = SharedPrefUtils.getString(context, "access_token");
        }
        return accessToken;
    }

    public static void logout(Activity activity) {
        if (activity != null) {
            // The static fields must be cleared here, because the getters consult storage only
            // when the fields are empty and would otherwise keep returning the old user and token.
            authenticatedUser = null;
            accessToken = null;
            LepNetUserManager.setLepNetUser(activity, null);
            InatUserManager.setInatUser(activity, null);
            Intercom.client().logout();
            SharedPrefUtils.removeData(activity);
            Intent logoutIntent = LoginActivity.newIntent(activity);
            // NEW_TASK combined with CLEAR_TASK clears the task before login starts, so Back
            // cannot return to the signed-in screens.
            logoutIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(logoutIntent);
            activity.finish();
        }
    }
}
