package com.google.gson.internal;

import android.content.Context;
import android.os.Handler;

import app.ble.TamperEventNotifier;
import app.ble.TamperListener;

import java.util.ArrayList;

/**
 * Registry of the card-reader SDK's tamper listeners (not part of Gson). Null while nobody is
 * registered.
 */
public final class TamperListeners {
    public static ArrayList<TamperListener> listeners;

    /** Reports a tamper code to the listeners on the main looper about 1 ms later. */
    public static void notifyTamper(int code, Context context) {
        new Handler(context.getMainLooper()).postDelayed(new TamperEventNotifier(code), 1L);
    }
}
