/*
 * Runnable that passes the status byte given at construction to each listener in
 * BleCallbacks.listeners, pausing 1 ms between listeners.
 */
package app.ble;

import app.openpath.support.BleCallbacks;

import java.util.ArrayList;

public final class BleStartNotifier implements Runnable {
    public final byte commStatus;

    public BleStartNotifier(byte status) {
        this.commStatus = status;
    }

    @Override
    public final void run() {
        ArrayList listeners = BleCallbacks.listeners;
        if (listeners == null) {
            return;
        }

        // Each element is cast to BleCommListener, so any other object in the list throws
        // ClassCastException and skips the remaining listeners; an interrupt during the pause is
        // swallowed and the loop carries on.
        for (Object obj : listeners) {
            BleCommListener listener = (BleCommListener) obj;
            listener.onBleCommStart(this.commStatus);
            try {
                Thread.sleep(1L);
            } catch (InterruptedException ignored) {
            }
        }

    }
}
