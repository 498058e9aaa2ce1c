/*
 * A Runnable whose run method does nothing at all.
 */
package app.ble;

public final class NoOpTask implements Runnable {
    @Override
    public final void run() {
    }
}
