/*
 * Wraps the default SharedPreferences: plain strings are stored directly, and objects are stored
 * as Gson JSON strings under the given key. Writes use apply(), which updates memory at once and
 * writes to disk in the background.
 */
package com.landetec.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class SharedPrefUtils {

    public static void putString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
    }

    public static void remove(Context context, String key) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove(key).apply();
    }

    public static <T> void putObject(Context context, String key, T object) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Gson gson = new Gson();
        sharedPreferences.edit().putString(key, gson.toJson(object)).apply();
    }

    /**
     * Returns null for a missing key. returnType can be a parameterized type, so generic lists
     * round-trip.
     */
    public static <T> T getObject(Context context, String key, Type returnType) {
        String jsonAsString = PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);

        if (jsonAsString != null) {
            Gson gson = new Gson();
            return gson.fromJson(jsonAsString, returnType);
        }

        return null;
    }

    /**
     * The value is read as a JSON string, so the flag must be saved with putObject or putString
     * (for example "true"). A value saved with SharedPreferences.putBoolean would make getString
     * throw a ClassCastException.
     */
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        String jsonAsString = PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);

        if (jsonAsString != null) {
            Gson gson = new Gson();
            return gson.fromJson(jsonAsString, Boolean.class);
        }

        return defaultValue;
    }

    /**
     * Clears the listed account and auto-fill keys in one edit; other preferences stay.
     */
    public static void removeData(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .remove("access_token")
                .remove("authenticated_user")
                .remove("date_auto_fill_option")
                .remove("location_auto_fill_option")
                .remove("previous_auto_fill_option")
                .remove("inatUser")
                .remove("lep_net_user")
                .apply();
    }
}
