/*
 * Passes a device and the opcode read from it to each listener in CallbackPoster.pendingCallbacks
 * through onOPcodeRead, pausing 1 ms between listeners and doing nothing when the list is null.
 */
package app.ble;

import java.util.ArrayList;

public final class OpCodeReadNotifier implements Runnable {
    public final BleDevice device;
    public final byte opCode;

    public OpCodeReadNotifier(BleDevice device, byte opCode) {
        this.device = device;
        this.opCode = opCode;
    }

    @Override
    public final void run() {
        ArrayList<DeviceEventListener> callbacks = CallbackPoster.pendingCallbacks;

        if (callbacks == null) return;

        for (DeviceEventListener listener : callbacks) {
            listener.onOPcodeRead(device, opCode);
            try {
                Thread.sleep(1);
            } catch (InterruptedException ignored) {
            }
        }
    }
}
