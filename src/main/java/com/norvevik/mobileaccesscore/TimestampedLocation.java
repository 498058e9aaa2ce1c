/*
 * Copy of a Location stamped with the wall-clock time of its receipt, not the fix time.
 */
package com.norvevik.mobileaccesscore;

import android.location.Location;

class TimestampedLocation extends Location {
    public final long timestamp;

    public TimestampedLocation(Location location) {
        super(location);
        timestamp = System.currentTimeMillis();
    }
}
