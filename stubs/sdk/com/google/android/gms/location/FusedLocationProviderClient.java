package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Play Services Location's FusedLocationProviderClient: while a callback is
 * registered it gets, posted on its looper (the caller's when null) at once and then every second,
 * a LocationResult holding the newest last known location of Android's LocationManager (providers
 * gps, network, fused, passive; in tests set one through Robolectric's ShadowLocationManager).
 * Nothing is delivered while no location is known.
 */
public class FusedLocationProviderClient {

    private final Context context;
    private final Map<LocationCallback, Runnable> updates = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        Handler handler = new Handler(looper != null ? looper : Looper.myLooper());
        Runnable update = new Runnable() {
            @Override
            public void run() {
                if (updates.get(callback) != this) return;
                Location location = lastKnownLocation();
                if (location != null) callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                if (updates.get(callback) == this) handler.postDelayed(this, 1000);
            }
        };
        updates.put(callback, update);
        handler.post(update);
        return done();
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        updates.remove(callback);
        return done();
    }

    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        for (String provider : new String[] {"gps", "network", "fused", "passive"}) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) newest = location;
            } catch (SecurityException | IllegalArgumentException e) {
                // no permission for, or no such, provider
            }
        }
        return newest;
    }

    private static Task<Void> done() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }
}
