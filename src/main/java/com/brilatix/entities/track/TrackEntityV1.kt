package com.brilatix.entities.track

import com.brilatix.app.data.track.entities.v1.TrackEventV1
import com.brilatix.core.entities.track.TrackEventType

import java.io.Serializable

/**
 * Both fields are nullable; a missing event type reaches the data layer as a null name rather than
 * failing here. Property values may be null (an absent uuid or type); those entries are left out
 * of the data entity.
 */
data class TrackEntityV1(
    val eventType: TrackEventType?,
    var properties: Map<String, Any?>?
) : Serializable {

    fun toDataEntity(): TrackEventV1{
        return TrackEventV1(
            eventType?.displayName,
            properties?.let { map -> map.mapNotNull { (key, value) -> value?.let { key to it } }.toMap() }
        )
    }
}
