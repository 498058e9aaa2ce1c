/*
 * Wraps the fused location client: start2 creates a background handler thread, the client and the
 * observer map, then requestUpdates asks for fixes at an interval chosen by mode. Each fix is
 * wrapped in a TimestampedLocation, checked by selfRegulateProximityUpdates, stored as
 * lastLocation and passed to every observer on that handler thread. In BACKGROUND_SELF_REGULATED
 * mode each fix re-requests updates, stretching the interval by two minutes up to ten.
 */
package com.norvevik.mobileaccesscore;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import java.util.HashMap;

public final class LocationService {
    public FusedLocationProviderClient fusedClient;
    public HandlerThread handlerThread;
    public Handler handler;
    public HashMap<String, LocationObserver> observers;
    public TimestampedLocation lastLocation = null;
    public final Object lock = new Object();
    public LocationMode mode;
    /**
     * Starts at 120000 ms; requestUpdates only raises it, capped at 600000 ms.
     */
    public int backgroundIntervalMs = 120000;

    public enum LocationMode {
        FOREGROUND,
        BACKGROUND,
        BACKGROUND_IN_GEOFENCE,
        BACKGROUND_NO_MOTION,
        BACKGROUND_SELF_REGULATED
    }

    public LocationService() {
    }

    public final void start2(Context context, LocationMode mode) {
        synchronized (lock) {
            // Updates are delivered on this thread's looper, so observers run off the main thread.
            handlerThread = new HandlerThread("location", Process.THREAD_PRIORITY_BACKGROUND);
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());

            fusedClient = LocationServices.getFusedLocationProviderClient(context);
            observers = new HashMap<String, LocationObserver>();

            requestUpdates(context, mode);

            OpenpathLogging.d("location service started");
        }
    }

    public final void addObserver(String tag, LocationObserver listener) {
        // Calls before start2 are ignored because observers is still null; a tag already present
        // keeps its first listener, and null listeners are skipped.
        if (observers != null && listener != null && observers.containsKey(tag) == false) {
            OpenpathLogging.d("adding listener [tag] " + tag);
            observers.put(tag, listener);
        }
    }

    public final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public final void onLocationResult(LocationResult locationResult) {
            OpenpathLogging.d("received update");

            TimestampedLocation result = new TimestampedLocation(locationResult.getLastLocation());

            // lastLocation still holds the previous fix, so the distance check measures the
            // movement since then; the first fix has none to compare with and changes no mode.
            selfRegulateProximityUpdates(locationResult.getLastLocation());
            lastLocation = result;

            if (observers != null) {
                try {
                    // An observer that throws ends the loop, so observers after it miss this fix;
                    // the error is only logged.
                    for (LocationObserver observer : observers.values()) {
                        observer.onLocation(lastLocation);
                    }
                    OpenpathLogging.d("updated " + observers.size() + " observers");
                }
                catch(Exception e) {
                    OpenpathLogging.e("error updating observers");
                }
            }
        }
    };

    @SuppressLint("MissingPermission")
    public final void requestUpdates(Context context, LocationMode mode) {
        // Does nothing before start2 or without fine location permission, and then mode stays
        // unchanged.
        if (fusedClient != null) {
            int androidVersion = Build.VERSION.SDK_INT;
            boolean isFineLocationGranted = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            OpenpathLogging.d("[permission] = " + Manifest.permission.ACCESS_FINE_LOCATION + " for [build version] = "
                    + androidVersion + " [isGranted] = " + isFineLocationGranted);
            if (isFineLocationGranted) {
                LocationRequest locationRequest = LocationRequest.create();
                locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

                int interval;
                switch (mode) {
                    case FOREGROUND:
                        interval = 10000;
                        break;
                    case BACKGROUND:
                        interval = 2 * 60000;
                        break;
                    case BACKGROUND_IN_GEOFENCE:
                        interval = 15 * 60000;
                        break;
                    case BACKGROUND_NO_MOTION:
                        interval = 30 * 60000;
                        break;
                    case BACKGROUND_SELF_REGULATED:
                        // Each self-regulated request adds 120000 ms while below 600000: 120000
                        // becomes 240000, 360000, 480000, then 600000, where it stays.
                        if (backgroundIntervalMs < 5 * 2 * 60000) backgroundIntervalMs += 2 * 60000;
                        interval = backgroundIntervalMs;
                        break;
                    default:
                        interval = 0;
                        break;
                }

                OpenpathLogging.d("update interval = " + interval);
                locationRequest.setInterval(interval);

                fusedClient.requestLocationUpdates(locationRequest, locationCallback, handler.getLooper());
                // mode is recorded only once a request is made, and selfRegulateProximityUpdates
                // compares against it on the next fix.
                this.mode = mode;
            }
        }
    }

    private void selfRegulateProximityUpdates(Location location) {
        try {
            // The application context comes from the client because the callback has no context of
            // its own.
            if (fusedClient == null || fusedClient.getApplicationContext() == null) {
                OpenpathLogging.d("cannot self regulate proximity updates");
                return;
            }

            // Read as (moved under 200 m and BACKGROUND) or already self-regulated; FOREGROUND,
            // BACKGROUND_IN_GEOFENCE and BACKGROUND_NO_MOTION are never switched here.
            if (location.distanceTo(lastLocation) < 200.0F && mode == LocationMode.BACKGROUND
                    || mode == LocationMode.BACKGROUND_SELF_REGULATED) {
                requestUpdates(fusedClient.getApplicationContext(), LocationMode.BACKGROUND_SELF_REGULATED);
            }
        }
        catch (Exception e) {
            // Any exception here is logged and swallowed, so the new fix is still stored and
            // delivered.
            OpenpathLogging.d("failed to self regulate proximity updates", e);
        }
    }

    public interface LocationObserver {
        void onLocation(TimestampedLocation location);
    }
}
