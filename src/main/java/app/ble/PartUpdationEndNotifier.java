/*
 * Runnable that tells the single UpdateCallbackNotifier listener a part update ended, doing
 * nothing when none is set.
 */
package app.ble;

public final class PartUpdationEndNotifier implements Runnable {
    @Override
    public final void run() {
        OperationEndListener listener = UpdateCallbackNotifier.listener;
        if (listener == null) {
            return;
        }

        listener.onPartUpdationEnded();
    }
}
