package com.brilatix.entities.track

import com.brilatix.app.data.track.entities.v1.TrackEventV1
import com.brilatix.core.entities.track.TrackEventType

import java.io.Serializable

/**
 * Both fields are nullable; a missing event type reaches the data layer as a null name rather than
 * failing here.
 */
data class TrackEntityV1(
    val eventType: TrackEventType?,
    var properties: Map<String, Any>?
) : Serializable {

    fun toDataEntity(): TrackEventV1{
        // The properties map is passed on as the same reference, so later changes through the var
        // property are seen by the data entity.
        return TrackEventV1(
            eventType?.displayName,
            properties
        )
    }
}
