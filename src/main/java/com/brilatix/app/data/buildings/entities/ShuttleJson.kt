/*
 * Parses a shuttle record of a public building from JSON through a Moshi-generated adapter and
 * converts it to the core ShuttleJsonEntity.
 */
package com.brilatix.app.data.buildings.entities

import com.brilatix.core.entities.building.ShuttleJsonEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * A missing or null id fails parsing; defaults apply only to absent keys.
 */
@JsonClass(generateAdapter = true)
data class ShuttleJson(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String? = "",
    @Json(name = "public_building_id") val publicBuildingId: Long? = 0
) : Serializable {

    /**
     * Copies each field unchanged, nulls included.
     */
    fun toDomainEntity(): ShuttleJsonEntity {
        return ShuttleJsonEntity(
            id = id,
            name = name,
            publicBuildingId = publicBuildingId
        )
    }
}
