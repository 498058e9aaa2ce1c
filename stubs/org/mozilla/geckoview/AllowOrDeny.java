// Stand-in for GeckoView (org.mozilla.geckoview:geckoview), Mozilla's browser engine, which no
// registry here serves. A plain stand-in with no engine behind it: it lets the SSO web view's code run.
package org.mozilla.geckoview;

public enum AllowOrDeny {
    ALLOW,
    DENY
}
