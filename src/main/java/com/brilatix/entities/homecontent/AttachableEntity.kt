/*
 * Holds one attachable item's fields and hands all fourteen, unchanged, to the data layer's
 * Attachable through toDataEntity.
 */
package com.brilatix.entities.homecontent

import com.brilatix.app.data.homecontent.entities.Attachable

import java.io.Serializable

/**
 * Every field is nullable; startAt and endAt stay raw strings with no date parsing.
 */
data class AttachableEntity(
    val uuid: String?,
    val title: String?,
    val name: String?,
    val imageUrl: String?,
    val startAt: String?,
    val type: String?,
    val description: String?,
    val duration: Long?,
    val subtitle: String?,
    val price: Int?,
    val endAt: String?,
    val rsvpEnabled: Boolean?,
    val status: String?,
    val descriptionTitle: String?
) : Serializable {

    /**
     * Named arguments tie each field to its same-named parameter, so reordering either list cannot
     * mismatch them.
     */
    fun toDataEntity() = Attachable(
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
        descriptionTitle = descriptionTitle
    )
}
