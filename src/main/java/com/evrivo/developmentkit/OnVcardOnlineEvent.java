package com.evrivo.developmentkit;

import android.content.Context;

/**
 * Listener for the online card jobs: verification, download, UUID requests and revocation.
 * The listeners are held in ErrorNotifier.listeners and called on the main thread.
 */
public interface OnVcardOnlineEvent {
    void onVcardVerificationStart();

    void onVCardVerificationEnded(int vcardPresent);

    void onVcardDownloadStart();

    void onVcardDownloadEnd(int statusCode);

    void onUUIDReceived(int vcardPresent, String uuid, String error, boolean uuidStatus);

    void onVcardsRevoked();

    void OnServiceStartError(Context context);
}
