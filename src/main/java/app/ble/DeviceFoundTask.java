/*
 * Runnable that announces one discovered BleDevice to every entry of
 * CallbackPoster.pendingCallbacks, casting each to DeviceEventListener and pausing one millisecond
 * between calls; a null list means no calls.
 */
package app.ble;

import java.util.ArrayList;
import java.util.Iterator;

public final class DeviceFoundTask implements Runnable {
    public final BleDevice device;

    public DeviceFoundTask(BleDevice device) {
        this.device = device;
    }

    @Override
    public final void run() {
        ArrayList listeners = CallbackPoster.pendingCallbacks;
        if (listeners == null) return;
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((DeviceEventListener) it.next()).onNewDeviceFound(device);
            // An interrupt during the pause is swallowed, so the loop simply goes on to the next
            // listener.
            try {
                Thread.sleep(1L);
            } catch (InterruptedException e) {
            }
        }
    }
}
