/*
 * Carries four location flags: location services on, foreground permission, background permission
 * and precise location. It serializes them into a JSON object whose keys match the field names. If
 * building the JSON throws, toJson logs the error and returns null, so callers must handle a null
 * result.
 */
package com.norvevik.mobileaccesscore;

import org.json.JSONObject;

public class OpenpathLocationStatus {
    public boolean isLocationOn;
    public boolean hasLocationPermissions;
    public boolean hasBackgroundLocationPermissions;
    public boolean isPreciseLocationOn;

    public OpenpathLocationStatus(boolean isLocationOn, boolean hasLocationPermissions, boolean hasBackgroundLocationPermissions, boolean isPreciseLocationOn) {
        this.isLocationOn = isLocationOn;
        this.hasLocationPermissions = hasLocationPermissions;
        this.hasBackgroundLocationPermissions = hasBackgroundLocationPermissions;
        this.isPreciseLocationOn = isPreciseLocationOn;
    }

    /**
     * A null argument throws NullPointerException inside the try, which is caught and also yields
     * null.
     */
    public static JSONObject toJson(OpenpathLocationStatus l) {
        try {
            JSONObject j = new JSONObject();
            j.put("isLocationOn", l.isLocationOn);
            j.put("hasLocationPermissions", l.hasLocationPermissions);
            j.put("hasBackgroundLocationPermissions", l.hasBackgroundLocationPermissions);
            j.put("isPreciseLocationOn", l.isPreciseLocationOn);
            return j;
        } catch (Exception e) {
            OpenpathLogging.error("cannot convert locationStatus object", e);
            return null;
        }
    }
}
