// Stand-in for GeckoView (org.mozilla.geckoview:geckoview), Mozilla's browser engine, which no
// registry here serves. A plain stand-in with no engine behind it: it lets the SSO web view's code run.
package org.mozilla.geckoview;

public final class GeckoSessionSettings {

    public static final int USER_AGENT_MODE_MOBILE = 0;

    private final boolean usePrivateMode;
    private final boolean useTrackingProtection;
    private final int userAgentMode;
    private final boolean suspendMediaWhenInactive;
    private final boolean allowJavascript;

    private GeckoSessionSettings(Builder builder) {
        usePrivateMode = builder.usePrivateMode;
        useTrackingProtection = builder.useTrackingProtection;
        userAgentMode = builder.userAgentMode;
        suspendMediaWhenInactive = builder.suspendMediaWhenInactive;
        allowJavascript = builder.allowJavascript;
    }

    public static final class Builder {

        private boolean usePrivateMode;
        private boolean useTrackingProtection;
        private int userAgentMode = USER_AGENT_MODE_MOBILE;
        private boolean suspendMediaWhenInactive;
        private boolean allowJavascript = true;

        public Builder usePrivateMode(boolean flag) {
            usePrivateMode = flag;
            return this;
        }

        public Builder useTrackingProtection(boolean flag) {
            useTrackingProtection = flag;
            return this;
        }

        public Builder userAgentMode(int mode) {
            userAgentMode = mode;
            return this;
        }

        public Builder suspendMediaWhenInactive(boolean flag) {
            suspendMediaWhenInactive = flag;
            return this;
        }

        public Builder allowJavascript(boolean flag) {
            allowJavascript = flag;
            return this;
        }

        public GeckoSessionSettings build() {
            return new GeckoSessionSettings(this);
        }
    }
}
