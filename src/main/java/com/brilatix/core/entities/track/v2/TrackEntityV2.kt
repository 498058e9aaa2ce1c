/*
 * Pairs a track type and an event type with their properties in one serializable record.
 */
package com.brilatix.core.entities.track.v2

import java.io.Serializable

data class TrackEntityV2(
    val type: TrackTypeEntityV2,
    val eventType: TrackEventTypeEntityV2,
    val properties: TrackEntityPropertiesV2
) : Serializable
