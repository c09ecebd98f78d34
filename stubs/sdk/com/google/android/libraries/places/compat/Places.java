package com.google.android.libraries.places.compat;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Stand-in for Places compat's Places: hands out a GeoDataClient that asks the Places web API,
 * with the key of the manifest meta-data com.google.android.geo.API_KEY ("stand-in" if none).
 */
public final class Places {

    private Places() {
    }

    public static GeoDataClient getGeoDataClient(Context context) {
        String key = null;
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null) key = metaData.getString("com.google.android.geo.API_KEY");
        } catch (PackageManager.NameNotFoundException e) {
            // own package: always found
        }
        return new GeoDataClient(key != null ? key : "stand-in");
    }
}
