/*
 * Pairs an int tag with a byte array and is serializable; the constructor stores the array
 * reference as given.
 */
package app.ble;

import java.io.Serializable;

public final class EncodedPayload implements Serializable {

    public final int tag;

    public final byte[] payload;

    public EncodedPayload(int tag, byte[] payload) {
        this.tag = tag;
        this.payload = payload;
    }
}
