package app.ble;

public final class RevokeCheckRunnable implements Runnable {
    /**
     * Notifies the registered listener that the revoke check has ended.
     */
    @Override
    public final void run() {
        // The listener is read twice, so clearing it from another thread in between could still
        // fail.
        if (UpdateCallbackNotifier.listener == null) {
            return;
        }
        UpdateCallbackNotifier.listener.onRevokeCheckEnded();
    }
}
