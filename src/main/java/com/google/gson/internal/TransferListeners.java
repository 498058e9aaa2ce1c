package com.google.gson.internal;

import android.content.Context;
import android.os.Handler;

import app.ble.TransferFailedNotifier;

import com.evrivo.developmentkit.OnVcardTransferAction;

import java.util.ArrayList;

/**
 * Registry of the card-reader SDK's transfer listeners (not part of Gson). Null while nobody is
 * registered. Also holds TaptapService's sensitivity table.
 */
public final class TransferListeners {
    public static ArrayList<OnVcardTransferAction> listeners;

    /**
     * Taptap sensitivity rows: start, hold, release and trigger levels (mean change of the
     * high-pass acceleration, m/s^2), then the short and long reset timeouts (ms). The SDK's own
     * table is not in the tree; these rows are stand-in values, more sensitive (lower levels) as
     * the sensitivity rises.
     */
    public static final double[][] sensitivityRows = {
            {4.0, 0.8, 4.0, 0.8, 250, 600},
            {3.5, 0.7, 3.5, 0.7, 250, 600},
            {3.0, 0.6, 3.0, 0.6, 250, 600},
            {2.6, 0.55, 2.6, 0.55, 250, 600},
            {2.2, 0.5, 2.2, 0.5, 250, 600},
            {1.9, 0.45, 1.9, 0.45, 250, 600},
            {1.6, 0.4, 1.6, 0.4, 250, 600},
            {1.3, 0.35, 1.3, 0.35, 250, 600},
            {1.0, 0.3, 1.0, 0.3, 250, 600},
    };

    /** The table row for a sensitivity; values outside the table use its nearest row. */
    public static int sensitivityRow(int sensitivity) {
        return Math.max(0, Math.min(sensitivity, sensitivityRows.length - 1));
    }

    /** Reports a failed transfer with its code to the listeners on the main looper about 1 ms later. */
    public static void notifyFailed(int code, Context context) {
        new Handler(context.getMainLooper()).postDelayed(new TransferFailedNotifier(code), 1L);
    }
}
