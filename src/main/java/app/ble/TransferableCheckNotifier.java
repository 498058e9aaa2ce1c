package app.ble;

public final class TransferableCheckNotifier implements Runnable {

    @Override
    public final void run() {

        // The listener is read once into a local, so a concurrent reset cannot null it between the
        // check and the call.
        OperationEndListener operationEndListener = UpdateCallbackNotifier.listener;

        // With no registered listener the event is dropped.
        if (operationEndListener == null) return;

        operationEndListener.onTransferableCheckEnded();
    }
}
