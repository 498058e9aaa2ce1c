package com.sydalio.android;

import android.content.Context;
import android.content.ContextWrapper;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Context wrapper that routes inflation through ViewPump and initializes Sydalio with the base context.
 */

public class ALContextWrapper extends ContextWrapper {

    public ALContextWrapper(Context base) {
        // The base is wrapped by ViewPump so that inflation goes through it.
        super(ViewPumpContextWrapper.wrap(base));
        Logger.debug("ALContextWrapper wrapped");
        // Sydalio starts with the base context, not the wrapped one.
        ALInternal.getInstance().initWithContext(base);
    }
}
