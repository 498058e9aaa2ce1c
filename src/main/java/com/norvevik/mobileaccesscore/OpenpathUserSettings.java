package com.norvevik.mobileaccesscore;

import com.norvevik.mobileaccesscore.helium.CloudKey;

import java.util.ArrayList;

/**
 * The user's settings merged over all ACU configs; listeners hear of them only when they change.
 */
public class OpenpathUserSettings {
    public final boolean hasRemoteUnlock;
    public final boolean isOverrideAllowed;
    public final ArrayList<CloudKey> cloudKeys;

    public OpenpathUserSettings(boolean hasRemoteUnlock, boolean isOverrideAllowed, ArrayList<CloudKey> cloudKeys) {
        this.hasRemoteUnlock = hasRemoteUnlock;
        this.isOverrideAllowed = isOverrideAllowed;
        this.cloudKeys = cloudKeys;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof OpenpathUserSettings)) {
            return false;
        }
        OpenpathUserSettings other = (OpenpathUserSettings) o;
        return hasRemoteUnlock == other.hasRemoteUnlock && isOverrideAllowed == other.isOverrideAllowed
                && cloudKeys.equals(other.cloudKeys);
    }

    @Override
    public int hashCode() {
        return cloudKeys.hashCode() * 4 + (hasRemoteUnlock ? 2 : 0) + (isOverrideAllowed ? 1 : 0);
    }
}
