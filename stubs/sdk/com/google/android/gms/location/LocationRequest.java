package com.google.android.gms.location;

/**
 * Stand-in for Play Services Location's LocationRequest: the app only makes a default one, which
 * the stand-in client does not read.
 */
public class LocationRequest {
}
