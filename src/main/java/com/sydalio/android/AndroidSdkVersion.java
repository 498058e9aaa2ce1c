/*
 * Reports the running device's API level, Build.VERSION.SDK_INT, through SdkVersion.
 */
package com.sydalio.android;

import android.os.Build;

public class AndroidSdkVersion implements SdkVersion {
    @Override
    public int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }
}
