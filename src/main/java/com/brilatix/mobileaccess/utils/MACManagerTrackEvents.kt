package com.brilatix.mobileaccess.utils

import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.macmanager.data.MacImplementation
import com.brilatix.mobileaccess.data.macmanager.manager.MACManager

// These two need MACManager, the rest of UtilMethods.kt does not.

fun getTrackEventType(macManager: MACManager): TrackEventType {
    // Every implementation other than OPENPATH and STID, including any added later, is logged as
    // HID.
    return when (macManager.macImplementation()) {
        MacImplementation.OPENPATH -> TrackEventType.OPENPATH_LOG
        MacImplementation.STID -> TrackEventType.STID_LOG
        else -> TrackEventType.HID_LOG
    }
}

fun getTrackEventTypeName(macManager: MACManager): String =
    getTrackEventType(macManager).displayName
