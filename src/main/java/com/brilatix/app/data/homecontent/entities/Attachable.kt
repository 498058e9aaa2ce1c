/*
 * Holds one attachable item read from JSON and converts it into the domain AttachableEntity. Every
 * field is nullable and defaults to null, so any subset of keys may be missing. The @Json names
 * map the snake_case keys onto the camelCase properties, which AttachableJsonAdapter also reads
 * and writes.
 */
package com.brilatix.app.data.homecontent.entities

import com.brilatix.entities.homecontent.AttachableEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Attachable(
    @Json(name = "uuid") val uuid: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "image_url") val imageUrl: String? = null,
    @Json(name = "start_at") val startAt: String? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "duration") val duration: Long? = null,
    @Json(name = "subtitle") val subtitle: String? = null,
    @Json(name = "price") val price: Int? = null,
    @Json(name = "end_at") val endAt: String? = null,
    @Json(name = "rsvp_enabled") val rsvpEnabled: Boolean? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "description_title") val descriptionTitle: String? = null,
) : Serializable {
    /**
     * Copies all fourteen fields one to one with no defaults or checks, so a null here stays null
     * in the domain entity. A field added to the class must also be added here, or it is dropped.
     */
    fun toDomainEntity() = AttachableEntity(
        uuid = uuid,
        title = title,
        name = name,
        imageUrl = imageUrl,
        startAt = startAt,
        type = type,
        description = description,
        duration = duration,
        subtitle = subtitle,
        price = price,
        endAt = endAt,
        rsvpEnabled = rsvpEnabled,
        status = status,
        descriptionTitle = descriptionTitle,
    )
}
