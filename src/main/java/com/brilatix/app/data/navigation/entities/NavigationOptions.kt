/*
 * Holds the optional target details of a navigation command, all null by default, and copies them
 * field by field into the domain entity.
 */
package com.brilatix.app.data.navigation.entities

import com.brilatix.entities.navigation.NavigationOptionsEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NavigationOptions(
    @Json(name = "uuid") val uuid: String? = null,
    @Json(name = "building_uuid") val buildingUuid: String? = null,
    @Json(name = "url") val url: String? = null,
    @Json(name = "title") val title: String? = null
) {
    fun toDomainEntity() =
        NavigationOptionsEntity(uuid = uuid, buildingUuid = buildingUuid, url = url, title = title)
}
