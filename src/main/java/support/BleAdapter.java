package support;

/**
 * Marks that the service set up its Bluetooth side; the foreground notification is only rebuilt
 * while one exists.
 */
public final class BleAdapter {
}
