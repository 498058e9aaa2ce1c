/*
 * Runnable that passes a boolean connection flag to every listener's onBleCommDisconnected in the
 * shared BleCallbacks list, sleeping about one millisecond after each call.
 */
package app.ble;

import java.util.ArrayList;

import app.openpath.support.BleCallbacks;

public final class BleDisconnectNotifier implements Runnable {
    public final boolean connected;

    public BleDisconnectNotifier(boolean connected) {
        this.connected = connected;
    }

    @Override
    public final void run() {
        ArrayList listeners = BleCallbacks.listeners;
        // A null list means no listener is registered; an interrupted sleep is ignored and the
        // loop goes on.
        if (listeners == null) {
            return;
        }

        for (BleCommListener listener : (ArrayList<BleCommListener>) listeners) {
            listener.onBleCommDisconnected(this.connected);
            long delay = 1;
            try {
                Thread.sleep(delay);
            }
            catch (InterruptedException ignored) {
            }
        }
    }
}
