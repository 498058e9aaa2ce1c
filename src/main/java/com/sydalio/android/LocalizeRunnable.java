/*
 * Deferred task that has its owner show a not-initialized error with the fixed value 1 and the
 * context captured at construction.
 */
package com.sydalio.android;

import android.content.Context;

public class LocalizeRunnable implements Runnable {

    public final ALInternal owner;
    public final Context context;

    public LocalizeRunnable(ALInternal owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void run() {
        owner.showNotInitializedError(1, context);
    }
}
