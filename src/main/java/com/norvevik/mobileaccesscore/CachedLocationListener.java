/*
 * Observer that stores each incoming location in LocationProofGenerator.location, so createProof
 * uses the latest fix.
 */
package com.norvevik.mobileaccesscore;

public final class CachedLocationListener implements LocationService.LocationObserver {
    public final LocationProofGenerator target;

    public CachedLocationListener(LocationProofGenerator target) {
        this.target = target;
    }

    @Override
    public final void onLocation(TimestampedLocation location) {
        // cache last location
        target.location = location;
    }
}
