package com.google.firebase.messaging;

/**
 * Holds the card reader session's key (not part of Firebase): BleCardScanner stores it and
 * StateClearHandler wipes it when the session state is cleared.
 */
public final class SessionKeyStore {
    public static byte[] sessionKey;

    private SessionKeyStore() {
    }
}
