/*
 * Carries one opcode and operand byte pair and, when run, hands that pair to each listener in
 * BleCallbacks.listeners in list order, pausing 1 ms between calls; a null list means no calls.
 */
package app.ble;

import app.openpath.support.BleCallbacks;
import java.util.ArrayList;

/**
 *
 * Fires the "onBleCommOpCode" method on every registered BLE comm listener, passing the parameters
 *
 */
public final class BleOpCodeNotifier implements Runnable {
    /**
     * Both bytes are fixed at construction, so every listener sees the same pair.
     */
    public final byte opCode;
    public final byte operand;

    public BleOpCodeNotifier(byte opcode, byte operand) {
        this.opCode = opcode;
        this.operand = operand;
    }

    @Override
    public final void run() {
        ArrayList<BleCommListener> callbacks = BleCallbacks.listeners;

        if (callbacks == null) return;

        for (BleCommListener listener : callbacks) {
            listener.onBleCommOpCode(opCode, operand);
            try {
                Thread.sleep(1);
            } catch (InterruptedException ignored) {
            }
        }
    }
}
