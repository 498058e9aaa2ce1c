/*
 * Plain mutable holder for one item's type, identity, naming, range, schedule, availability and
 * linked reader and camera ids, with no behaviour of its own.
 */
package com.norvevik.openpathcontroller.entities

/**
 * Only id, name, type and isInRange are read, by OPCacheItemList.toOpCacheItem.
 */
class MockOpenpathItem(
    var type: String,
    var id: Int,
    var acuId: Int,
    var readerIds: ArrayList<Int>,
    var name: String,
    var orgName: String,
    var isInRange: Boolean,
    var isRemoteUnlockAvailable: Boolean,
    var isScheduledUnlocked: Boolean,
    var isScheduledNoAccess: Boolean,
    var isScheduledRemoteUnlockAllowed: Boolean,
    var isScheduledTouchAllowed: Boolean,
    var isScheduledOverrideAllowed: Boolean,
    var isAvailableRevert: Boolean,
    var color: String,
    var isAvailableInRange: Boolean,
    var isAvailableNearbyNotification: Boolean,
    var isAvailableOverrideUnlock: Boolean,
    var cameraIds: ArrayList<Int>
)
