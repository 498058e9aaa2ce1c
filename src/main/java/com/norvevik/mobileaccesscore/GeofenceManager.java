/*
 * Tracks one circular zone per reader id, loaded from the SharedPreferences file "geofences-" plus
 * tag, and reports when the device enters or leaves the union of all zones. refreshGeofences loads
 * "lat,lng" entries into the geofences map, then runs checkGeofences, which compares lastLocation
 * (written by GeofenceLocationListener) with each center. onEnter or onExit fires only when the
 * inside-any state flips. geofenceRunnable repeats the refresh every 180000 ms on handler while
 * running is true, so tag must be set first.
 */
package com.norvevik.mobileaccesscore;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;

import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

import app.openpath.support.KpiTracker;
import app.openpath.support.TimerUpdateTask;

public final class GeofenceManager {
    public final Context context;
    public final Handler handler;
    public final GeofenceListener listener;
    public final KpiTracker state;
    public final HashMap<Integer, Geofence> geofences;
    public boolean running;
    public Thread locationThread;
    public String tag;
    public Location lastLocation = null;
    public GeofenceLocationListener locationListener;
    public boolean locationUpdatesActive = false;

    public GeofenceManager(Context context, Handler handler, GeofenceListener listener) {
        this.handler = handler;
        this.context = context;
        this.listener = listener;
        this.state = KpiTracker.instance;
        geofences = new HashMap<Integer, Geofence>();
    }

    public final void clearGeofences(String tag) {
        state.countReadWriteUserData();

        String geofencesFileName = "geofences-" + tag;
        SharedPreferences geofences = context.getSharedPreferences(geofencesFileName, Context.MODE_PRIVATE);
        // Only the stored file is cleared; zones already in the in-memory map stay.
        geofences.edit().clear().apply();
    }

    @SuppressLint("MissingPermission")
    public final void checkGeofences() {
        state.locationEventCount++;

        int locationFineLocationPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        boolean locationPermissionGranted = locationFineLocationPermission == PackageManager.PERMISSION_GRANTED;
        // Without fine location permission nothing changes and no listener is called, though the
        // event was already counted.
        if (locationPermissionGranted == false) return;

        // Age is 0 when there is no fix or its time is in the future; a fix taken 200000 ms ago
        // has age 200000 and is treated as stale.
        long locationAge = lastLocation != null && System.currentTimeMillis() > lastLocation.getTime() ? System.currentTimeMillis() - lastLocation.getTime() : 0;
        boolean insideBefore = isInsideAnyGeofence();

        for (int readerId : geofences.keySet()) {
            Geofence geofence = geofences.get(readerId);

            if (lastLocation != null && locationAge < 180000) {
                float distance = lastLocation.distanceTo(geofence.center);
                // Distances are in metres and the exit radius exceeds the entry radius, so a fix
                // at 9000 m keeps whatever state the zone already had.
                if (distance <= 8047 && geofence.inside == false) {
                    OpenpathLogging.v("entered geofence for reader " + readerId);
                    geofence.inside = true;
                    geofence.enteredAt = System.currentTimeMillis();
                }
                else if (distance > 9656 && geofence.inside == true) {
                    OpenpathLogging.v("exited geofence for reader " + readerId);
                    geofence.inside = false;
                    // enteredAt is set on exit too, so it holds the time of the last transition.
                    geofence.enteredAt = System.currentTimeMillis();
                }
            }
            else {
                // A stale or missing fix can only mark zones inside, never outside, so it may
                // trigger onEnter but not onExit.
                if (geofence.inside == false) {
                    OpenpathLogging.v("location is to old, to be safe entering geofence for reader " + readerId);
                    geofence.inside = true;
                    geofence.enteredAt = System.currentTimeMillis();
                }
            }
        }

        boolean insideAfter = isInsideAnyGeofence();
        // Moving from one zone into another keeps the inside-any state true and calls no listener.
        if (insideAfter && insideBefore == false) {
            listener.onEnter();
        }
        else if (insideAfter == false && insideBefore) {
            listener.onExit();
        }
    }

    @SuppressLint("MissingPermission")
    public final void startLocationUpdates() {
        int fineLocationPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        boolean locationPermissionGranted = fineLocationPermission == PackageManager.PERMISSION_GRANTED;
        // The flag makes repeat calls no-ops; the method itself only posts the KPI timer task and
        // sets the flag.
        if (locationPermissionGranted == false || locationUpdatesActive) return;

        OpenpathLogging.v("starting location updates");
        KpiTracker state = this.state;
        state.handler.post(new TimerUpdateTask(state, 0));
        locationUpdatesActive = true;
    }

    public final boolean isInsideAnyGeofence() {
        for (Geofence geofence : geofences.values()) {
            if (geofence.inside) return true;
        }
        return false;
    }

    public final Runnable geofenceRunnable = new Runnable() {
        @Override
        public final void run() {
            OpenpathLogging.v("geofence thread started");
            while (running && Thread.interrupted() == false) {
                try {
                    // The refresh is posted to handler so the map changes on the handler thread,
                    // not on this sleeping thread.
                    Thread.sleep(180000);
                    handler.post(() -> {
                        refreshGeofences();
                    });
                } catch (InterruptedException e) {
                    if (running) {
                        OpenpathLogging.e("geofence thread was interrupted", e);
                        handler.post(() -> (locationThread = new Thread(geofenceRunnable)).start());
                    }
                }
            }
            OpenpathLogging.v("geofence thread stopped");
        }
    };

    public final void refreshGeofences() {
        OpenpathLogging.v("refreshing geofences");
        state.countReadWriteUserData();

        String geofencesFileName = "geofences-" + this.tag;
        SharedPreferences geofences = context.getSharedPreferences(geofencesFileName, Context.MODE_PRIVATE);
        Map<String, ?> allEntries = geofences.getAll();

        for (String readerIdString : allEntries.keySet()) {
            // Each value must be a "latitude,longitude" string and each key an integer reader id;
            // otherwise the cast or parse throws and later entries are not loaded.
            String location = (String)allEntries.get(readerIdString);
            float latitude = Float.parseFloat(location.split(",")[0]);
            float longitude = Float.parseFloat(location.split(",")[1]);

            OpenpathLogging.v("refreshed geofence for reader " + readerIdString);

            // create location
            Location center = new Location("");
            center.setLatitude(latitude);
            center.setLongitude(longitude);

            // store geofence
            if (this.geofences.containsKey(Integer.parseInt(readerIdString))) {
                // An existing zone only gets a new center and keeps its inside state and
                // enteredAt; zones missing from the file stay in the map.
                this.geofences.get(Integer.parseInt(readerIdString)).center = center;
            }
            else {
                this.geofences.put(Integer.parseInt(readerIdString), new Geofence(center));
            }
        }

        checkGeofences();
    }

    public final class Geofence {
        public Location center;
        /**
         * New zones start outside, so the following checkGeofences can report an entry.
         */
        public boolean inside = false;
        public long enteredAt = System.currentTimeMillis();

        public Geofence(Location center) {
            this.center = center;
        }
    }

    public static abstract class GeofenceListener {
        public abstract void onEnter();
        public abstract void onExit();
    }
}
