/*
 * Observer that hands each location to GeofenceManager as lastLocation, read later by
 * checkGeofences, and counts the event.
 */
package com.norvevik.mobileaccesscore;

public final class GeofenceLocationListener implements LocationService.LocationObserver {
    public final GeofenceManager service;

    public GeofenceLocationListener(GeofenceManager service) {
        this.service = service;
    }

    @Override
    public final void onLocation(TimestampedLocation location) {
        service.lastLocation = location;
        service.state.locationEventCount++;
    }
}
