/*
 * Builds a proof string from the location cached by CachedLocationListener: the quantized x and y
 * are bcrypt-hashed with a millisecond-timestamp salt, and salt, residuals and weight follow the
 * hash in clear text after a "ppv1:" prefix.
 */
package com.norvevik.mobileaccesscore;

import android.os.Handler;
import android.os.HandlerThread;

import at.favre.lib.crypto.bcrypt.BCrypt;

import app.openpath.support.QuantizedPoint;

public final class LocationProofGenerator {
    public Handler handler;
    public HandlerThread handlerThread;
    public CachedLocationListener listener;
    public final Object lock = new Object();
    public TimestampedLocation location = null;

    public LocationProofGenerator() {
    }

    public final String createProof(double neatness) {
        // An empty string means no proof: no cached fix, or one received more than 3600000 ms ago.
        if (location == null) return "";

        // check if location is expired
        if (System.currentTimeMillis() - location.timestamp > 60000 * 60) return "";

        // quantize and rasterize location
        QuantizedPoint quantizedLocation = new QuantizedPoint(location.getLatitude(), location.getLongitude(), location.getAccuracy(), neatness);

        // create salt
        String salt = String.valueOf(System.currentTimeMillis());

        // create base64 hash
        String input = salt + ":" + quantizedLocation.x + ":" + quantizedLocation.y;
        // Cost factor 8; bcrypt adds its own random salt, so equal inputs give different hashes.
        String hash = BCrypt.withDefaults().hashToString(8, input.toCharArray());

        // concatenate salt, location and neatness
        String result = "ppv1:" + hash + ":" + salt + ":" + quantizedLocation.residualX + ":" + quantizedLocation.residualY + ":" + quantizedLocation.weight;

        return result;
    }
}
