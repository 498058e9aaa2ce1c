/*
 * Decides whether Bluetooth work may run by choosing one runtime permission based on the OS API
 * level, then checking it against the given context and logging the permission, API level and
 * result.
 */
package app.openpath.support;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.norvevik.mobileaccesscore.OpenpathLogging;

public final class BluetoothPermissionChecker implements PermissionChecker {

    /**
     * checks if Bluetooth-related permission is granted based on OS version
     * to perform any Bluetooth related operations
     * @param context application context
     * @return permission granted or not
     */
    @Override
    public boolean isBluetoothPermissionGranted(final Context context) {
        OpenpathLogging.v("checking Bluetooth permission");

        // API level 31 and up checks BLUETOOTH_SCAN, and lower levels check ACCESS_FINE_LOCATION,
        // so on API 30 the answer depends on fine location alone.
        return Build.VERSION.SDK_INT >= 31
                ? isPermissionGranted(context, Manifest.permission.BLUETOOTH_SCAN)
                : isPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Returns true only when checkSelfPermission reports PERMISSION_GRANTED, so any other result
     * counts as denied.
     */
    public boolean isPermissionGranted(final Context context, final String permission) {
        boolean isGranted =
                context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        OpenpathLogging.d(
                "[permission] = "
                        + permission
                        + " for [build version] = "
                        + Build.VERSION.SDK_INT
                        + " [isGranted] = "
                        + isGranted
        );
        return isGranted;
    }
}
