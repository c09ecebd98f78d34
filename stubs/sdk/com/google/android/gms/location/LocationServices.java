package com.google.android.gms.location;

import android.app.Activity;

/**
 * Stand-in for Play Services Location's LocationServices: hands out the stand-in fused client.
 */
public final class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }
}
