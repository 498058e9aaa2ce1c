/*
 * Moshi-serialisable tracking event made of an optional type name and a free-form properties map,
 * which can be converted to the domain TrackEntityV1.
 */
package com.brilatix.app.data.track.entities.v1

import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.entities.track.TrackEntityV1
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TrackEventV1(
    @Json(name = "event_type")
    val eventType: String? = null,

    @Json(name = "properties")
    val properties: Map<String, Any>? = null
) : Serializable {
    /**
     * A null eventType stays null. Any other value must exactly match a TrackEventType constant
     * name, otherwise valueOf throws IllegalArgumentException.
     */
    fun toDomainEntity(): TrackEntityV1 =
        TrackEntityV1(
            eventType?.let { TrackEventType.valueOf(it) },
            properties
        )
}
