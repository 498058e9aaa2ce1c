package app.openpath.support;

/**
 * Tells whether the Bluetooth adapter is on.
 */
public interface BluetoothStateSource {
    boolean isBluetoothEnabled();
}
