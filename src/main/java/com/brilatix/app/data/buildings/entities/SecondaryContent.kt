/*
 * Parses secondary content of a public building from JSON through a Moshi-generated adapter and
 * converts it to the core SecondaryContentEntity.
 */
package com.brilatix.app.data.buildings.entities

import com.brilatix.core.entities.building.SecondaryContentEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * A missing or null uuid fails parsing; the other fields fall back to their defaults only when
 * their key is absent, while an explicit null stays null.
 */
@JsonClass(generateAdapter = true)
data class SecondaryContent(
    @Json(name = "uuid") val uuid: String,
    @Json(name = "name") val name: String? = "",
    @Json(name = "image_url") val imageUrl: String? = "",
    @Json(name = "public_building_id") val publicBuildingId: Long? = 0
) : Serializable {

    fun toDomainEntity(): SecondaryContentEntity {
        return SecondaryContentEntity(
            uuid = uuid,
            name = name,
            imageUrl = imageUrl,
            publicBuildingId = publicBuildingId
        )
    }
}
