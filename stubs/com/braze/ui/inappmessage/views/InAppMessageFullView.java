// Stand-in for the Braze Android SDK's full-screen in-app message view (com.braze:android-sdk-ui),
// which no registry serves. c(...) is the message's close click as the SDK's build names it: the
// message leaves the screen.
package com.braze.ui.inappmessage.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class InAppMessageFullView extends RelativeLayout {

    public InAppMessageFullView(Context context) {
        super(context);
    }

    public static void c(InAppMessageFullView messageView, View view) {
        if (messageView.getParent() instanceof ViewGroup) {
            ((ViewGroup) messageView.getParent()).removeView(messageView);
        }
    }
}
