/*
 * Declares a single method that returns an SDK level as an int.
 */
package com.sydalio.android;

public interface SdkVersion {
    int getSdkInt();
}
