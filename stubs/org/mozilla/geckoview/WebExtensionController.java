// Stand-in for GeckoView (org.mozilla.geckoview:geckoview), Mozilla's browser engine, which no
// registry here serves. A plain stand-in with no engine behind it: it lets the SSO web view's code run.
package org.mozilla.geckoview;

public final class WebExtensionController {

    WebExtensionController() {
    }

    /** Installs the built-in extension at uri; with no engine it only carries its id and location. */
    public GeckoResult<WebExtension> ensureBuiltIn(String uri, String id) {
        return GeckoResult.fromValue(new WebExtension(uri, id));
    }
}
