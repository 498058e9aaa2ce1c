package com.evrivo.developmentkit;

/**
 * Listener for card transfer requests; the listeners are held in com.google.gson.internal.TransferListeners.listeners.
 */
public interface OnVcardTransferAction {
    void onTransferRequestInitiated();

    void onTransferRequestSuccessful(int transferId);

    void onTransferRequestFailed(int errorCode);
}
