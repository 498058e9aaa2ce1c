package com.norvevik.mobileaccesscore;

import java.util.ArrayList;

/**
 * One door (entry) or reader the user can see, with its state as last computed by the service.
 */
public class OpenpathItem {
    public String type;
    public int id;
    public int acuId;
    public ArrayList<Integer> readerIds;
    public String name;
    public String orgName;
    public boolean isInRange;
    public boolean isRemoteUnlockAvailable;
    public boolean isScheduledUnlocked;
    public boolean isScheduledNoAccess;
    public boolean isScheduledRemoteUnlockAllowed;
    public boolean isScheduledTouchAllowed;
    public boolean isScheduledOverrideAllowed;
    public boolean isAvailableRevert;
    public String color;
    public boolean isAvailableInRange;
    public boolean isAvailableNearbyNotification;
    public boolean isAvailableOverrideUnlock;
    public ArrayList<Integer> cameraIds;

    public OpenpathItem(String type, int id, int acuId, ArrayList<Integer> readerIds, String name, String orgName,
                        boolean isInRange, boolean isRemoteUnlockAvailable, boolean isScheduledUnlocked,
                        boolean isScheduledNoAccess, boolean isScheduledRemoteUnlockAllowed,
                        boolean isScheduledTouchAllowed, boolean isScheduledOverrideAllowed, boolean isAvailableRevert,
                        String color, boolean isAvailableInRange, boolean isAvailableNearbyNotification,
                        boolean isAvailableOverrideUnlock, ArrayList<Integer> cameraIds) {
        this.type = type;
        this.id = id;
        this.acuId = acuId;
        this.readerIds = readerIds;
        this.name = name;
        this.orgName = orgName;
        this.isInRange = isInRange;
        this.isRemoteUnlockAvailable = isRemoteUnlockAvailable;
        this.isScheduledUnlocked = isScheduledUnlocked;
        this.isScheduledNoAccess = isScheduledNoAccess;
        this.isScheduledRemoteUnlockAllowed = isScheduledRemoteUnlockAllowed;
        this.isScheduledTouchAllowed = isScheduledTouchAllowed;
        this.isScheduledOverrideAllowed = isScheduledOverrideAllowed;
        this.isAvailableRevert = isAvailableRevert;
        this.color = color;
        this.isAvailableInRange = isAvailableInRange;
        this.isAvailableNearbyNotification = isAvailableNearbyNotification;
        this.isAvailableOverrideUnlock = isAvailableOverrideUnlock;
        this.cameraIds = cameraIds;
    }
}
