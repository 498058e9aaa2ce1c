// Stand-in for the Embrace Android SDK (io.embrace:embrace-android-sdk), which no registry serves.
// Embrace is a remote crash and session reporting service; this plain stand-in keeps what the app
// hands it (user, session properties, startup state) and writes the log calls to logcat.
package io.embrace.android.embracesdk;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class Embrace {

    private static final String TAG = "Embrace";
    private static final Embrace INSTANCE = new Embrace();

    private final Map<String, String> sessionProperties = new HashMap<>();
    private boolean started;
    private boolean appStartupEnded;
    private String userIdentifier;
    private String userEmail;
    private String username;

    private Embrace() {
    }

    public static Embrace getInstance() {
        return INSTANCE;
    }

    public synchronized void start(Context context) {
        started = true;
    }

    public synchronized void endAppStartup() {
        appStartupEnded = true;
    }

    public synchronized void setUserIdentifier(String userId) {
        userIdentifier = userId;
    }

    public synchronized void setUserEmail(String email) {
        userEmail = email;
    }

    public synchronized void setUsername(String name) {
        username = name;
    }

    /** Keeps the property for this session; returns false when key or value is missing. */
    public synchronized boolean addSessionProperty(String key, String value, boolean permanent) {
        if (key == null || value == null) {
            return false;
        }
        sessionProperties.put(key, value);
        return true;
    }

    public void logInfo(String message, Map<String, ?> properties) {
        Log.i(TAG, describe(message, properties));
    }

    public void logWarning(String message, Map<String, ?> properties, boolean allowScreenshot,
                           String stacktrace) {
        Log.w(TAG, describe(message, properties) + (stacktrace == null ? "" : "\n" + stacktrace));
    }

    public void logError(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public void logError(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }

    public void logError(String message, Map<String, ?> properties, boolean allowScreenshot) {
        Log.e(TAG, describe(message, properties));
    }

    public void logError(Throwable throwable, String message, Map<String, ?> properties,
                         boolean allowScreenshot) {
        Log.e(TAG, describe(message, properties), throwable);
    }

    private static String describe(String message, Map<String, ?> properties) {
        return properties == null || properties.isEmpty() ? String.valueOf(message)
                : message + " " + properties;
    }
}
