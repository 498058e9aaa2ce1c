/*
 * Holds one office priority as read from JSON, with four nullable fields that all default to null,
 * and maps it to OfficePriorityEntity.
 */
package com.brilatix.app.data.garvarel.entities

import com.brilatix.entities.garvarel.OfficePriorityEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class OfficePriority(
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "uuid")
    val uuid: String? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "name")
    val name: String? = null,
) : Serializable {
    /**
     * Copies each field by name, so nulls pass through unchanged.
     */
    fun toDomainEntity() = OfficePriorityEntity(
        id = id,
        uuid = uuid,
        description = description,
        name = name,
    )
}
