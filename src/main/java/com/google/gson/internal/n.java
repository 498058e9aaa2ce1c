package com.google.gson.internal;

import app.ble.TamperListener;

import java.util.ArrayList;

/**
 * Registry of the card-reader SDK's tamper listeners (not part of Gson). Null while nobody is
 * registered.
 */
public final class n {
    public static ArrayList<TamperListener> a;
}
