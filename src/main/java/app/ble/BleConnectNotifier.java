/*
 * Tells each listener in the shared BleCallbacks.listeners list that a BLE comm link connected,
 * calling them one after another in list order.
 */
package app.ble;

import app.openpath.support.BleCallbacks;
import java.util.ArrayList;

/**
 *
 * Fires the "onBleCommConnect" method on every registered BLE comm listener
 *
 */
public final class BleConnectNotifier implements Runnable {
    public BleConnectNotifier() {
    }

    @Override
    public final void run() {
        ArrayList<BleCommListener> callbacks = BleCallbacks.listeners;

        // A null list ends the run without any calls.
        if (callbacks == null) return;

        for (BleCommListener listener : callbacks) {
            listener.onBleCommConnect();
            try {
                // Pauses 1 ms after each listener; an interrupt only cuts that pause short.
                Thread.sleep(1);
            } catch (InterruptedException ignored) {
            }
        }
    }
}
