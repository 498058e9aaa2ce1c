package app.ble;

import java.util.ArrayList;

/**
 * Calls onStatusUpdate with the status on every pending listener, pausing 1 ms between calls. A null
 * list does nothing.
 */
public final class StatusNotifier implements Runnable {
    public final int status;

    public StatusNotifier(int status) {
        this.status = status;
    }

    @Override
    public final void run() {
        ArrayList<DeviceEventListener> callbacks = CallbackPoster.pendingCallbacks;
        if (callbacks == null) return;
        for (DeviceEventListener listener : callbacks) {
            listener.onStatusUpdate(status);
            try {
                Thread.sleep(1);
            } catch (InterruptedException ignored) {
            }
        }
    }
}
