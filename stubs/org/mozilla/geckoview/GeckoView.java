// Stand-in for GeckoView (org.mozilla.geckoview:geckoview), Mozilla's browser engine, which no
// registry here serves. A plain stand-in with no engine behind it: it lets the SSO web view's code run.
// The view that shows a session's page; with no engine it stays blank.
package org.mozilla.geckoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class GeckoView extends FrameLayout {

    private GeckoSession session;

    public GeckoView(Context context) {
        super(context);
    }

    public GeckoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSession(GeckoSession session) {
        this.session = session;
    }
}
