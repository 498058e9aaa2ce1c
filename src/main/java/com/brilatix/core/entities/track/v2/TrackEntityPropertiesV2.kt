package com.brilatix.core.entities.track.v2

import java.io.Serializable

data class TrackEntityPropertiesV2(
    val screen: TrackScreensV2? = null,
    val content: TrackEntityPropertiesContentV2? = null,
    val sessionInitiator: TrackSessionInitiatorV2? = null,
    val merchantDirectoryProperties: MerchantDirectoryProperties? = null,
    val hidAccess: HidAccessProperties? = null
) : Serializable
