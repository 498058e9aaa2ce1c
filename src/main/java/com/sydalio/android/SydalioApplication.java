/*
 * Application subclass that initializes Sydalio when the process starts and runs an update right
 * away when ALInternal.initialUpdate is set. It refreshes locale settings on every configuration
 * change, and its localize-finished callback does nothing.
 */
package com.sydalio.android;

import android.app.Application;
import android.content.res.Configuration;

/**
 * Application component which uses {@link Sydalio} to update language resources.
 */
public class SydalioApplication extends Application implements SydalioCallback {

    @Override
    public void onCreate() {
        super.onCreate();
        Sydalio.init(this);
        if (ALInternal.initialUpdate)
            Sydalio.update(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Sydalio.updateLocaleSettings();
    }

    @Override
    public void onLocalizeFinished(boolean successful) {
    }
}
