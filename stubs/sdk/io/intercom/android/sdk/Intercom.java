package io.intercom.android.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Bundle;

import io.intercom.android.sdk.identity.Registration;

/**
 * Stand-in for the Intercom SDK's Intercom client. It keeps the registered user in memory
 * (getRegistration, null when logged out) and shows the messenger as a plain dialog titled
 * "Messenger" over the activity resumed at the time.
 */
public class Intercom {

    private static final Intercom INSTANCE = new Intercom();

    private Activity resumedActivity;
    private Registration registration;

    /**
     * The API key and app id are ignored here; the real SDK uses them to identify the Intercom
     * workspace.
     */
    public static void initialize(Application application, String apiKey, String appId) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) {
                INSTANCE.resumedActivity = activity;
            }
            @Override public void onActivityPaused(Activity activity) {
                if (INSTANCE.resumedActivity == activity) {
                    INSTANCE.resumedActivity = null;
                }
            }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    public static Intercom client() {
        return INSTANCE;
    }

    public void registerIdentifiedUser(Registration registration) {
        this.registration = registration;
    }

    public void logout() {
        registration = null;
    }

    public Registration getRegistration() {
        return registration;
    }

    /**
     * Nothing is shown when no activity is resumed; the real SDK opens its own messenger screen
     * instead of a dialog.
     */
    public void displayMessenger() {
        if (resumedActivity != null) {
            new AlertDialog.Builder(resumedActivity)
                    .setTitle("Messenger")
                    .setMessage("No conversations yet.")
                    .show();
        }
    }
}
