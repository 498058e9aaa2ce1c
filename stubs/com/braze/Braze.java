// Stand-in for the Braze Android SDK's user identity (com.braze:android-sdk-ui), which no registry
// serves. Braze is a remote analytics and messaging service; this stand-in keeps the identified
// user and the attributes the app sets on it in memory, one instance per process.
package com.braze;

import android.content.Context;

public final class Braze {

    private static final Braze INSTANCE = new Braze();

    private BrazeUser currentUser;

    private Braze() {
    }

    public static Braze getInstance(Context context) {
        return INSTANCE;
    }

    /** Switches to the given user; the same id keeps the current user and its attributes. */
    public synchronized void changeUser(String userId) {
        if (currentUser == null || !currentUser.getUserId().equals(userId)) {
            currentUser = new BrazeUser(userId);
        }
    }

    public synchronized BrazeUser getCurrentUser() {
        return currentUser;
    }
}
