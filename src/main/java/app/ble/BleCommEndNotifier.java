/*
 * Runnable that passes an int status to every listener's onBleCommEnd in the shared BleCallbacks
 * list, sleeping about one millisecond after each call.
 */
package app.ble;

import java.util.ArrayList;

import app.openpath.support.BleCallbacks;

public final class BleCommEndNotifier implements Runnable {
    public final int status;

    public BleCommEndNotifier(int status) {
        this.status = status;
    }

    @Override
    public final void run() {
        ArrayList listeners = BleCallbacks.listeners;
        // A null list means no listener is registered, so the task returns without notifying.
        if (listeners == null) {
            return;
        }

        for (BleCommListener listener : (ArrayList<BleCommListener>) listeners) {
            listener.onBleCommEnd(this.status);
            long delay = 1;
            try {
                Thread.sleep(delay);
            }
            catch (InterruptedException ignored) {
            }
        }
    }
}
