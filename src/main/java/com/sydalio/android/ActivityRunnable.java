/*
 * Deferred task that asks its owner to show a not-initialized error, passing the stored index plus
 * one and whichever activity is current when it runs.
 */
package com.sydalio.android;

import android.app.Activity;

import app.localization.LanguageManager;

public class ActivityRunnable implements Runnable {

    public final ALInternal owner;
    public final int index;

    public ActivityRunnable(ALInternal owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void run() {
        Activity currentActivity = LanguageManager.getCurrentActivity();
        owner.showNotInitializedError(index + 1, currentActivity);
    }
}
