/*
 * Deferred task that calls its owner's screenshot routine with the windows visible at run time
 * plus the name, list, flag, text and callback fixed at construction. The window list therefore
 * reflects the moment the task runs, not when it was built.
 */
package com.sydalio.android;

import java.util.List;

import app.localization.LanguageManager;

/**
 * Captures a screenshot of the currently visible windows through {@link ALInternal}.
 */
public class ScreenshotRunnable implements Runnable {
    public final ALInternal owner;
    public final String name;
    public final List items;
    public final boolean flag;
    public final String text;
    public final ScreenshotCallback callback;

    public ScreenshotRunnable(ALInternal owner, String name, List items, boolean flag, String text, ScreenshotCallback callback) {
        this.owner = owner;
        this.name = name;
        this.items = items;
        this.flag = flag;
        this.text = text;
        this.callback = callback;
    }

    @Override
    public void run() {
        owner.captureScreenshotOfView(LanguageManager.listVisibleWindows(), this.name, this.items, this.flag, this.text, this.callback);
    }
}
