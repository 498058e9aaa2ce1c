package app.openpath.support;

import java.util.ArrayList;

/**
 * Registry of the card-reader SDK's BLE communication listeners (app.ble.BleCommListener) and the
 * data-out chunk counter they are given. Null while nobody is registered.
 */
public final class BleCallbacks {
    public static ArrayList listeners;
    public static int counter;
}
