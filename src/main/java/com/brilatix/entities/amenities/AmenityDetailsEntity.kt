/*
 * Holds serializable amenity details and copies every field by name into the data-layer
 * AmenityDetails, with no conversion or defaults.
 */
package com.brilatix.entities.amenities

import com.brilatix.app.data.amenities.entities.AmenityDetails

import java.io.Serializable

data class AmenityDetailsEntity(
    val uuid: String?,
    val slug: String?,
    val name: String?,
    val name_uuid: String?,
    val description: String?,
    val description_uuid: String?,
    val html_description: String?,
    val image_url: String?,
    val image_url_uuid: String?,
    val icon_class: String?,
    val type: String?,
    val directions: String?,
    val imageAltText: String?): Serializable {

    /**
     * Null values pass through unchanged. A field added to this class must also be added to
     * AmenityDetails and to this call, or the mapping drops it.
     */
    fun toDataEntity() = AmenityDetails(
        uuid = uuid,
        slug = slug,
        name = name,
        name_uuid = name_uuid,
        description = description,
        description_uuid = description_uuid,
        html_description = html_description,
        image_url = image_url,
        image_url_uuid = image_url_uuid,
        icon_class = icon_class,
        type = type,
        directions = directions,
        imageAltText = imageAltText
    )
}
