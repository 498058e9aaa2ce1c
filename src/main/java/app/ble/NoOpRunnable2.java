/*
 * A Runnable whose run does nothing, so posting it has no effect.
 */
package app.ble;

public final class NoOpRunnable2 implements Runnable {
    @Override
    public final void run() {
    }
}
