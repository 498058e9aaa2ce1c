/*
 * A Runnable whose constructor ignores both strings and whose run does nothing.
 */
package app.ble;

public final class StubTask implements Runnable {
    public StubTask(String str1, String str2) {
        ;
    }

    @Override
    final public void run() {
    }
}
