/*
 * Holds one amenity category as read from JSON, with every field optional and defaulting to null,
 * and turns it into the domain AmenityCategoryEntity.
 */
package com.brilatix.app.data.amenities.entities

import com.brilatix.entities.amenities.AmenityCategoryEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class AmenityCategory(
    @Json(name = "category_uuid") val uuid: String? = null,
    @Json(name = "category_name") val name: String? = null,
    @Json(name = "category_weight") val categoryWeight: Int? = null,
    @Json(name = "typename") val typename: String? = null,
    @Json(name = "amenities") val amenities: List<Amenity>? = null,
) : Serializable {
    fun toDomainEntity(): AmenityCategoryEntity =
        AmenityCategoryEntity(
            uuid = uuid,
            name = name,
            categoryWeight = categoryWeight,
            typename = typename,
            amenities = amenities?.map(Amenity::toDomainEntity),
        )
}
