package app.ble;

/** Marks the session as authenticating, sends request 1 and moves the session to state 1. */
public final class StateUpdater implements Runnable {

    public final TransferSession owner;

    public StateUpdater(TransferSession owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The flag is set before the request goes out, and state changes to 1 only after
        // sendRequest returns.
        TransferSession.authenticating = true;
        TransferSession session = this.owner;
        session.sendRequest(1, 0, false);
        session.state = 1;
    }
}
