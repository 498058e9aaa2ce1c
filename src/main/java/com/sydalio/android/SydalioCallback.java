package com.sydalio.android;

/**
 * Told when a translation update has finished.
 */
public interface SydalioCallback {

    void onLocalizeFinished(boolean success);
}
