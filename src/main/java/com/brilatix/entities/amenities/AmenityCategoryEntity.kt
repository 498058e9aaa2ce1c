/*
 * Holds a serializable amenity category and maps it to the data-layer AmenityCategory, converting
 * each nested amenity through that amenity's own toDataEntity.
 */
package com.brilatix.entities.amenities

import com.brilatix.app.data.amenities.entities.AmenityCategory

import java.io.Serializable

data class AmenityCategoryEntity(
    val uuid: String?,
    val name: String?,
    val categoryWeight: Int?,
    val typename: String?,
    val amenities: List<AmenityEntity>?
): Serializable {

    fun toDataEntity() = AmenityCategory(
        uuid = uuid,
        name = name,
        categoryWeight = categoryWeight,
        typename = typename,
        amenities = amenities?.let {
            ArrayList<com.brilatix.app.data.amenities.entities.Amenity>().apply {
                it.forEach { amenity ->
                    this.add(amenity.toDataEntity())
                }
            }
        }
    )
}
