/*
 * A Runnable that passes one BleDevice to every DeviceEventListener in
 * CallbackPoster.pendingCallbacks through onDeviceConnect, pausing about a millisecond between
 * listeners; when the list is null, run does nothing.
 */
package app.ble;

import java.util.ArrayList;

public final class DeviceConnectNotifier implements Runnable {
    public DeviceConnectNotifier(BleDevice d) {
        this.device = d;
    }

    @Override
    final public void run() {
        ArrayList<DeviceEventListener> pendingCallbacks = CallbackPoster.pendingCallbacks;
        if(pendingCallbacks == null)
            return;
        for(DeviceEventListener callback : pendingCallbacks) {
            callback.onDeviceConnect(device);
            try {
                // An interrupt during the pause is swallowed, and the loop goes on to the next
                // listener.
                Thread.sleep(1);
            } catch (InterruptedException e) {}
        }
    }
    public final BleDevice device;
}
