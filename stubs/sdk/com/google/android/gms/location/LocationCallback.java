package com.google.android.gms.location;

/**
 * Stand-in for Play Services Location's LocationCallback: receives the stand-in client's results.
 */
public class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
