// Stand-in for TrueTime (com.github.instacart:truetime-android), which no registry serves. The real
// library asks an NTP server for the time; no time server can be had here, so this plain stand-in
// takes the device clock once initialize() has run and, like the real one, refuses now() before.
package com.instacart.library.truetime;

import java.io.IOException;
import java.util.Date;

public class TrueTime {

    private static final TrueTime INSTANCE = new TrueTime();
    private static volatile boolean initialized;
    private int serverResponseDelayMax;

    public static TrueTime build() {
        return INSTANCE;
    }

    public synchronized TrueTime withServerResponseDelayMax(int milliseconds) {
        serverResponseDelayMax = milliseconds;
        return this;
    }

    public void initialize() throws IOException {
        initialized = true;
    }

    public static Date now() {
        if (!initialized) {
            throw new IllegalStateException("You need to call init() on TrueTime at least once.");
        }
        return new Date();
    }
}
