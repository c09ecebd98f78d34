/*
 * Caches the signed-in LepNetUser in a static field mirrored in shared preferences, and judges
 * authorization by its token.
 */
package com.landetec.network.lepnet;

import android.content.Context;
import android.text.TextUtils;

import com.landetec.models.lepnet.LepNetUser;
import com.landetec.utils.SharedPrefUtils;

public class LepNetUserManager {

    private static LepNetUser lepNetUser;

    public static void setLepNetUser(Context context, LepNetUser lepNetUser) {
        LepNetUserManager.lepNetUser = lepNetUser;
        SharedPrefUtils.putObject(context, "lep_net_user", lepNetUser);
    }

    public static LepNetUser getLepNetUser(Context context) {
        // Reads storage only while the cache is empty; a null from storage means the read repeats
        // next call.
        if (lepNetUser == null) {
            lepNetUser = (LepNetUser) SharedPrefUtils.getObject(context, "lep_net_user", LepNetUser.class);
        }
        return lepNetUser;
    }

    public static boolean isAuthorized(Context context) {
        LepNetUser user = getLepNetUser(context);
        // False when no user is found or its token is null or empty; a user with token "" counts
        // as signed out.
        return ((user != null) && !TextUtils.isEmpty(user.getToken()));
    }

}
