/*
 * Placeholder, not the SDK's helper: the card-reader SDK names its preference file, preference key
 * and key files with strings it hides, picked from this class's character table. Neither the table
 * nor the names can be derived from the callers and they are not decoded here: the table's
 * initialiser and every name throw, so loading this class fails and key storage stops here.
 */
package app.ble;

public final class DeviceIdentity {
    public static final char[] charSet = hiddenTable();
    /** The preference file name once worked out (PrefsStore caches it here). */
    public static String cachedPrefsName;

    private DeviceIdentity() {
    }

    private static char[] hiddenTable() {
        throw new IllegalStateException("hidden value: not decoded");
    }

    public static String prefsName() {
        throw new IllegalStateException("hidden value: not decoded");
    }

    public static String getPrefsName() {
        throw new IllegalStateException("hidden value: not decoded");
    }

    public static String prefsKey() {
        throw new IllegalStateException("hidden value: not decoded");
    }

    public static String getPrefsKey() {
        throw new IllegalStateException("hidden value: not decoded");
    }

    public static String keyFileName() {
        throw new IllegalStateException("hidden value: not decoded");
    }

    public static String getKeyFileName() {
        throw new IllegalStateException("hidden value: not decoded");
    }

    public static String getKeyName() {
        throw new IllegalStateException("hidden value: not decoded");
    }

    public static String getFileName() {
        throw new IllegalStateException("hidden value: not decoded");
    }
}
