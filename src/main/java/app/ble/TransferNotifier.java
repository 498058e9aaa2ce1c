package app.ble;

import com.google.gson.internal.TransferListeners;
import com.evrivo.developmentkit.OnVcardTransferAction;

import java.util.ArrayList;

public final class TransferNotifier implements Runnable {
    public final int transferId;

    public TransferNotifier() {
        // This constructor always reports transfer id 0.
        transferId = 0;
    }

    @Override
    public final void run() {
        ArrayList<OnVcardTransferAction> listeners = TransferListeners.listeners;
        // A null list means no listeners are registered, and the method returns without notifying
        // anyone.
        if (listeners == null) {
            return;
        }
        for (OnVcardTransferAction action : listeners) {
            action.onTransferRequestSuccessful(transferId);
        }
    }
}
