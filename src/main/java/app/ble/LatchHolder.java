/*
 * Each of the two completion methods counts down the same latch, so latch must be set before
 * either is called.
 */
package app.ble;

import java.util.concurrent.CountDownLatch;

public final class LatchHolder {

    public SeedGeneratorTask firstListener;
    public KeyBlockTask secondListener;
    public CountDownLatch latch;

    public final void firstCompleted() {
        latch.countDown();
    }

    public final void secondCompleted() {
        latch.countDown();
    }
}
