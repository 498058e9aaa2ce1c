// Stand-in for GeckoView (org.mozilla.geckoview:geckoview), Mozilla's browser engine, which no
// registry here serves. A plain stand-in with no engine behind it: it lets the SSO web view's code run.
package org.mozilla.geckoview;

public final class GeckoRuntimeSettings {

    private boolean enterpriseRootsEnabled;
    private boolean remoteDebuggingEnabled;
    private boolean consoleOutputEnabled;
    private boolean doubleTapZoomingEnabled;

    GeckoRuntimeSettings() {
    }

    public GeckoRuntimeSettings setEnterpriseRootsEnabled(boolean enabled) {
        enterpriseRootsEnabled = enabled;
        return this;
    }

    public GeckoRuntimeSettings setRemoteDebuggingEnabled(boolean enabled) {
        remoteDebuggingEnabled = enabled;
        return this;
    }

    public GeckoRuntimeSettings setConsoleOutputEnabled(boolean enabled) {
        consoleOutputEnabled = enabled;
        return this;
    }

    public GeckoRuntimeSettings setDoubleTapZoomingEnabled(boolean enabled) {
        doubleTapZoomingEnabled = enabled;
        return this;
    }
}
