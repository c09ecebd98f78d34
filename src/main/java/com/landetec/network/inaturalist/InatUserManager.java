/*
 * Caches the signed-in InatUser in a static field mirrored in shared preferences under one key;
 * setting and removal update both.
 */
package com.landetec.network.inaturalist;

import android.content.Context;

import com.landetec.models.inaturalist.InatUser;
import com.landetec.utils.SharedPrefUtils;

public class InatUserManager {

    private static InatUser inatUser;

    public static void setInatUser(Context context, InatUser inatUser) {
        InatUserManager.inatUser = inatUser;
        SharedPrefUtils.putObject(context, "inatUser", inatUser);
    }

    public static InatUser getInatUser(Context context) {
        // An empty cache falls back to storage; if storage yields null, the field stays null and
        // the read repeats next call.
        if (inatUser == null) {
            inatUser = (InatUser) SharedPrefUtils.getObject(context, "inatUser", InatUser.class);
        }
        return inatUser;
    }

    public static void removeInatUser(Context context) {
        SharedPrefUtils.remove(context, "inatUser");
        inatUser = null;
    }

}
