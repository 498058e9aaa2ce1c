// Stand-in for the Braze Android SDK (com.braze:android-sdk-ui), which no registry serves.
// Braze is a remote analytics and messaging service. This plain stand-in records the activity
// lifecycle the app hands it: the session stays open while an activity is started, and the
// resumed activity is the one in-app messages would be shown on (when that option is on).
package com.braze;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class BrazeActivityLifecycleCallbackListener implements Application.ActivityLifecycleCallbacks {

    private final boolean sessionHandlingEnabled;
    private final boolean registerInAppMessageManager;
    private int startedActivities;
    private Activity inAppMessageActivity;

    public BrazeActivityLifecycleCallbackListener(boolean sessionHandlingEnabled,
                                                  boolean registerInAppMessageManager) {
        this.sessionHandlingEnabled = sessionHandlingEnabled;
        this.registerInAppMessageManager = registerInAppMessageManager;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (sessionHandlingEnabled) {
            startedActivities++;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (registerInAppMessageManager) {
            inAppMessageActivity = activity;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (inAppMessageActivity == activity) {
            inAppMessageActivity = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (sessionHandlingEnabled && startedActivities > 0) {
            startedActivities--;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
