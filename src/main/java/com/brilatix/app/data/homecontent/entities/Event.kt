/*
 * Holds the optional data payload of an event response and maps it to the domain EventEntity,
 * keeping a null payload null.
 */
package com.brilatix.app.data.homecontent.entities

import com.brilatix.entities.homecontent.EventEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Event(
    @Json(name = "data")
    val data: EventPost? = null
) : Serializable {
    fun toDomainEntity() = EventEntity(
        data = data?.toDomainEntity()
    )
}
