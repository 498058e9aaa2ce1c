/*
 * Calls onTransferRequestInitiated on every listener in the shared TransferListeners list, in list
 * order, on whatever thread runs it; a null list makes it return at once.
 */
package app.ble;

import com.evrivo.developmentkit.OnVcardTransferAction;

import java.util.ArrayList;
import java.util.Iterator;

public final class VcardTransferNotifier implements Runnable {
    public VcardTransferNotifier() {
    }

    @Override
    public final void run() {
        ArrayList listeners = com.google.gson.internal.TransferListeners.listeners;

        if (listeners == null) {
            return;
        }

        Iterator iterator = listeners.iterator();

        while (iterator.hasNext()) {
            ((OnVcardTransferAction) iterator.next()).onTransferRequestInitiated();
        }
    }
}
