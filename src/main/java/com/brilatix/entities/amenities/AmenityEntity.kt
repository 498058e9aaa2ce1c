package com.brilatix.entities.amenities

import com.brilatix.app.data.amenities.entities.Amenity
import com.brilatix.entities.homecontent.AttachableEntity
import java.io.Serializable

data class AmenityEntity(
    val uuid: String?,
    val name: String?,
    val description: String?,
    val imageUrl: String?,
    val amenityWeight: Int?,
    val userRating: Int?,
    val ctaUrl: String?,
    val ctaLabel: String?,
    val attachableType: String?,
    val attachableId: Long?,
    val attachable: AttachableEntity?,
    val imageAltText: String?
) : Serializable {

    fun toDataEntity() = Amenity(
        uuid, name, description, imageUrl, amenityWeight, userRating, ctaUrl, ctaLabel,
        attachableType, attachableId, attachable?.toDataEntity(), imageAltText
    )
}
