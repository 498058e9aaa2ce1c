package app.ble;

import android.os.PowerManager;

/**
 * Holds a wake lock shared across the app.
 */
public final class WakeLockHolder {
    /**
     * Static and mutable, so any code in the process can replace or clear it.
     */
    public static PowerManager.WakeLock wakeLock;
}
