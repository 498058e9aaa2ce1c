package com.brilatix.core.entities.track.v2

import java.io.Serializable

/**
 * Mobile-access (HID) details of a V2 tracking event.
 */
data class HidAccessProperties(
    val doorOpened: String? = null,
    val errorType: String? = null,
    val scanningType: String? = null,
    val scanTimestamp: Long? = null,
    val connectionStartTimestamp: Long? = null,
    val connectionEndTimestamp: Long? = null,
    val onboardingType: String? = null,
    val provider: String? = null,
    val credentialId: String? = null
) : Serializable
