package com.google.gson.internal;

import com.evrivo.developmentkit.OnVcardTransferAction;

import java.util.ArrayList;

/**
 * Registry of the card-reader SDK's transfer listeners (not part of Gson). Null while nobody is
 * registered.
 */
public final class m {
    public static ArrayList<OnVcardTransferAction> b;
}
