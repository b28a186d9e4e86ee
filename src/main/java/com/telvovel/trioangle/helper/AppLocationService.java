/*
 * Starts location updates from one provider on the main looper and returns that provider's cached
 * fix, with the service itself as the listener so later fixes land in the shared location field.
 * getLocation returns null when there is no context, neither location permission is granted, the
 * provider is disabled, or the platform throws a SecurityException or IllegalArgumentException.
 * The value returned and the field can differ: the field keeps the newest fix seen, while the
 * return value is only what the provider had cached at the call.
 */
package com.telvovel.trioangle.helper;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

/**
 * Current device location for the address steps: getLocation(provider) starts updates from that
 * provider (if enabled and permitted) and returns its last known fix, or null.
 */
public class AppLocationService implements LocationListener {

    /**
     * Minimum movement in metres between delivered updates.
     */
    public static final long MIN_DISTANCE_FOR_UPDATE = 10;
    /**
     * 1000 * 60 * 2 = 120000 ms, so at most one update every two minutes.
     */
    public static final long MIN_TIME_FOR_UPDATE = 1000 * 60 * 2;

    public final Context context;
    public final LocationManager locationManager;
    /**
     * Newest known fix, written by getLocation when a cached fix exists and by every
     * onLocationChanged; null until one of them runs.
     */
    public Location location;

    public AppLocationService(Context context) {
        this.context = context;
        // A null context leaves the manager null, which makes getLocation return null at once.
        this.locationManager = context == null ? null
                : (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Location getLocation(String provider) {
        // The manager check runs first so that hasPermission never sees the null context the
        // constructor allows.
        if (locationManager == null || !hasPermission()) {
            return null;
        }
        try {
            if (!locationManager.isProviderEnabled(provider)) {
                return null;
            }
            // Fixes arrive on the main thread through onLocationChanged; the two-minute and
            // ten-metre limits keep them sparse.
            locationManager.requestLocationUpdates(provider, MIN_TIME_FOR_UPDATE, MIN_DISTANCE_FOR_UPDATE, this, Looper.getMainLooper());
            Location lastKnown = locationManager.getLastKnownLocation(provider);
            if (lastKnown != null) {
                location = lastKnown;
            }
            // The cached fix is returned even when the field already holds a fix, so a provider
            // with no cache gives null here.
            return lastKnown;
        } catch (SecurityException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean hasPermission() {
        // Either fine or coarse permission is enough.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onLocationChanged(Location location) {
        this.location = location;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
