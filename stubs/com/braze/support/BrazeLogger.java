// Stand-in for the Braze Android SDK (com.braze:android-sdk-base), which no registry serves.
// Holds the log level the app sets; the stand-in itself writes no logs.
package com.braze.support;

import android.util.Log;

public final class BrazeLogger {

    private static int logLevel = Log.INFO;

    private BrazeLogger() {
    }

    public static synchronized void setLogLevel(int level) {
        logLevel = level;
    }
}
