package com.brilatix.app.data.amenities.entities

import com.brilatix.app.data.homecontent.entities.Attachable
import com.brilatix.entities.amenities.AmenityEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/** One amenity of a category; every field may be absent. */
@JsonClass(generateAdapter = true)
data class Amenity(
    @Json(name = "amenity_uuid") val uuid: String? = null,
    @Json(name = "amenity_name") val name: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "image_url") val imageUrl: String? = null,
    @Json(name = "amenity_weight") val amenityWeight: Int? = null,
    @Json(name = "user_rating") val userRating: Int? = null,
    @Json(name = "cta_url") val ctaUrl: String? = null,
    @Json(name = "cta_label") val ctaLabel: String? = null,
    @Json(name = "attachable_type") val attachableType: String? = null,
    @Json(name = "attachable_id") val attachableId: Long? = null,
    @Json(name = "attachable") val attachable: Attachable? = null,
    @Json(name = "image_alt_text") val imageAltText: String? = null
) : Serializable {

    fun toDomainEntity() = AmenityEntity(
        uuid, name, description, imageUrl, amenityWeight, userRating, ctaUrl, ctaLabel, attachableType, attachableId,
        attachable?.toDomainEntity(), imageAltText
    )
}
