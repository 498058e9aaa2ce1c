package com.google.gson.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.ble.AuthEventNotifier;

import com.evrivo.developmentkit.OnAuthenticationEvent;
import com.evrivo.developmentkit.Vcard;

import java.util.ArrayList;

/**
 * Registry of the card-reader SDK's authentication listeners (not part of Gson). Null while nobody
 * is registered.
 */
public final class AuthListeners {
    public static ArrayList<OnAuthenticationEvent> listeners;

    /** Hands a reader's cards and the authentication mode to the listeners on the main thread. */
    public static void notifyAuthentication(Context context, int mode, ArrayList<Vcard> cards) {
        new Handler(Looper.getMainLooper()).post(new AuthEventNotifier(cards, mode));
    }
}
