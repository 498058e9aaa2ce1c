package com.sydalio.android;

/**
 * Set by an app that uploads screenshots itself; the capture overlay then hands it the screen tag.
 */
public interface SydalioScreenshotInterface {

    void onCaptureScreenshotFromOverlay(String screenTag);
}
