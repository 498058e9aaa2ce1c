/*
 * Static helpers for device identity, Bluetooth permission checks and vibration. The device id is
 * read from shared preferences, or generated and saved once, and is cached in a static field.
 * getDeviceKey hex-decodes that id into a cached key.
 */
package app.ble;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Vibrator;

public final class DeviceUtils2 {
    public static String cachedDeviceId;
    public static byte[] cachedDeviceKey;

    /**
     * Upper-cases Build.MODEL and maps listed Google models to fixed codes, so "Pixel 2 XL" gives
     * GOOGLE5; any other model is returned upper-cased.
     */
    public static String getDeviceType() {
        String model = Build.MODEL.toUpperCase();
        switch (model) {
            case "NEXUS 6P":
                return "GOOGLE1";
            case "PIXEL":
                return "GOOGLE2";
            case "PIXEL 2":
                return "GOOGLE4";
            case "PIXEL 6":
                return "GOOGLE6";
            case "PIXEL 2 XL":
                return "GOOGLE5";
            case "PIXEL 4A":
                return "GOOGLE7";
            case "PIXEL XL":
                return "GOOGLE3";
            default:
                return model;
        }
    }

    /**
     * Synchronized so that concurrent first calls build one cached key; later calls return the
     * same array.
     */
    public static synchronized byte[] getDeviceKey(Context ctx) {
        byte[] cached = DeviceUtils2.cachedDeviceKey;
        if (cached != null) {
            return cached;
        }

        return DeviceUtils2.cachedDeviceKey = DeviceUtils.hexToBytes(DeviceUtils2.getDeviceId(ctx));
    }

    public static String getDeviceId(Context ctx) {
        String cached = DeviceUtils2.cachedDeviceId;
        if (cached != null) {
            return cached;
        }

        // cachedDeviceId takes the stored token even when it is null; a null token is then
        // replaced by randomHex(7), saved with apply, which writes asynchronously.
        String token = PrefsStore.readToken(ctx);
        DeviceUtils2.cachedDeviceId = token;
        if (token != null) {
            return token;
        }

        String generated = DeviceUtils2.cachedDeviceId = DeviceUtils.randomHex(7);
        SharedPreferences.Editor editor = ctx.getSharedPreferences(PrefsStore.prefsName, 0).edit();
        editor.putString(PrefsStore.keyToken, generated);
        editor.apply();
        return DeviceUtils2.cachedDeviceId;
    }

    public static boolean hasBluetoothPermission(Context ctx) {
        int sdk = Build.VERSION.SDK_INT;
        // From API 31 SCAN and CONNECT are checked, before that BLUETOOTH and BLUETOOTH_ADMIN; 0
        // is PERMISSION_GRANTED, and either one granted returns true.
        if (sdk >= 31) {
            int scan = ctx.checkCallingOrSelfPermission("android.permission.BLUETOOTH_SCAN");
            int connect = ctx.checkCallingOrSelfPermission("android.permission.BLUETOOTH_CONNECT");
            return scan == 0 || connect == 0;
        }

        int bluetooth = ctx.checkCallingOrSelfPermission("android.permission.BLUETOOTH");
        int admin = ctx.checkCallingOrSelfPermission("android.permission.BLUETOOTH_ADMIN");
        return bluetooth == 0 || admin == 0;
    }

    public static void vibrate(Context ctx) {
        // Timings are in milliseconds: no delay, then three 50 ms pulses with 100 ms gaps; repeat
        // index -1 plays it once.
        long[] pattern = {0L, 50L, 100L, 50L, 100L, 50L, 100L};
        Vibrator vibrator = (Vibrator) ctx.getSystemService("vibrator");
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(pattern, -1);
        }
    }
}
