/*
 * Gives an 80 ms vibration through the service's context when the VIBRATE permission is held and
 * the device reports a vibrator; otherwise it does nothing.
 */
package app.ble;

import android.content.Context;
import android.os.Vibrator;

import com.evrivo.developmentkit.TaptapService;

public final class VibrateRunnable implements Runnable {
    public final TaptapService service;

    public VibrateRunnable(TaptapService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        Context ctx = this.service.context;

        byte granted;
        // A result of 0 is PackageManager.PERMISSION_GRANTED.
        if (ctx.checkCallingOrSelfPermission("android.permission.VIBRATE") == 0) {
            granted = 1;
        } else {
            granted = 0;
        }

        if (granted != 0) {
            Vibrator vibrator = (Vibrator) ctx.getSystemService("vibrator");
            if (vibrator != null && vibrator.hasVibrator()) {
                vibrator.vibrate(80);
            }
        }

    }
}
