package com.brilatix.core.entities.track.v2

import java.io.Serializable

data class TrackEntityPropertiesContentV2(
    val uuid: String?
) : Serializable
