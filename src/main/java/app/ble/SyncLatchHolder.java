/*
 * Holds a latch and two related objects; release() counts the latch down once, so latch must be
 * set first.
 */
package app.ble;

import java.util.concurrent.CountDownLatch;

public final class SyncLatchHolder {
    public CountDownLatch latch;
    public BlobBuilder sessionSource;
    public ByteBlockGenerator resultHandler;

    public final void release() {
        latch.countDown();
    }
}
