/*
 * Reports the disconnect of one BleDevice to each DeviceEventListener in
 * CallbackPoster.pendingCallbacks, in list order with a 1 ms pause after each; a null list skips
 * all calls.
 */
package app.ble;

import java.util.ArrayList;

public final class DisconnectNotifier implements Runnable {
    public final BleDevice device;

    public DisconnectNotifier(BleDevice device) {
        this.device = device;
    }

    @Override
    public final void run() {
        ArrayList<DeviceEventListener> callbacks = CallbackPoster.pendingCallbacks;

        if (callbacks == null) return;

        for (DeviceEventListener listener : callbacks) {
            listener.onDeviceDisconnect(device);
            try {
                Thread.sleep(1);
            } catch (InterruptedException ignored) {
            }
        }
    }
}
