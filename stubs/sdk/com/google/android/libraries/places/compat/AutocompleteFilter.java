package com.google.android.libraries.places.compat;

/**
 * Stand-in for Places compat's AutocompleteFilter: named in GeoDataClient's signature only (the
 * app passes null).
 */
public class AutocompleteFilter {
}
