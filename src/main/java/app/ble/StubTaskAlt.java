/*
 * A Runnable whose constructor ignores both strings and whose run does nothing.
 */
package app.ble;

public final class StubTaskAlt implements Runnable {
    public StubTaskAlt(String str1, String str2) {
        ;
    }

    @Override
    final public void run() {
    }
}
