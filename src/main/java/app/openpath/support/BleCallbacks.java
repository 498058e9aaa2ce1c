package app.openpath.support;

import java.util.ArrayList;

/**
 * Registry of the card-reader SDK's BLE communication listeners (app.ble.BleCommListener) and the
 * data-out chunk counter they are given. Null while nobody is registered.
 */
public final class BleCallbacks {
    public static ArrayList listeners;
    public static int counter;

    /**
     * Table of the reflected CRC-32 (polynomial 0xEDB88320) that the NFC secure session appends to
     * its DESFire commands.
     */
    public static final int[] crcTable = new int[256];

    static {
        for (int n = 0; n < 256; n++) {
            int c = n;
            for (int k = 0; k < 8; k++) {
                c = (c & 1) != 0 ? 0xEDB88320 ^ (c >>> 1) : c >>> 1;
            }
            crcTable[n] = c;
        }
    }
}
