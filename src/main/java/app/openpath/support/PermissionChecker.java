package app.openpath.support;

import android.content.Context;

/**
 * Tells whether the app holds the permission that BLE scanning needs on this Android version.
 */
public interface PermissionChecker {
    boolean isBluetoothPermissionGranted(Context context);
}
