// Stand-in for GeckoView (org.mozilla.geckoview:geckoview), Mozilla's browser engine, which no
// registry here serves. A plain stand-in with no engine behind it: it lets the SSO web view's code run.
package org.mozilla.geckoview;

import android.content.Context;

public final class GeckoRuntime {

    private final GeckoRuntimeSettings settings = new GeckoRuntimeSettings();
    private final WebExtensionController webExtensionController = new WebExtensionController();

    private GeckoRuntime() {
    }

    public static GeckoRuntime create(Context context) {
        return new GeckoRuntime();
    }

    public GeckoRuntimeSettings getSettings() {
        return settings;
    }

    public WebExtensionController getWebExtensionController() {
        return webExtensionController;
    }
}
