package com.evrivo.developmentkit;

import java.util.List;

/** Listener for readers asking to authenticate and for the outcome (ArcBlue.setOnAuthenticationEventListener). */
public interface OnAuthenticationEvent {
    /** A reader wants a card: the cards it may take and the authentication mode. */
    void onAuthenticationEventDetected(List<Vcard> cardList, int mode);

    void onAuthenticationCompleted(String cardName, int rssi, int statusCode);
}
