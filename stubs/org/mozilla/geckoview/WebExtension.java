// Stand-in for GeckoView (org.mozilla.geckoview:geckoview), Mozilla's browser engine, which no
// registry here serves. A plain stand-in with no engine behind it: it lets the SSO web view's code run.
package org.mozilla.geckoview;

import org.json.JSONObject;

public class WebExtension {

    public final String location;
    public final String id;
    private MessageDelegate messageDelegate;
    private String nativeApp;

    WebExtension(String location, String id) {
        this.location = location;
        this.id = id;
    }

    public void setMessageDelegate(MessageDelegate delegate, String nativeApp) {
        this.messageDelegate = delegate;
        this.nativeApp = nativeApp;
    }

    public interface MessageDelegate {
        default void onConnect(Port port) {
        }
    }

    public interface PortDelegate {
        default void onPortMessage(Object message, Port port) {
        }

        default void onDisconnect(Port port) {
        }
    }

    /** A message channel opened by the extension's script; there is no script to receive posts. */
    public static class Port {

        private PortDelegate delegate;

        protected Port() {
        }

        public void postMessage(JSONObject message) {
        }

        public void setDelegate(PortDelegate delegate) {
            this.delegate = delegate;
        }
    }
}
