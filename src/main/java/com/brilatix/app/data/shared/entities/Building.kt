/*
 * Holds a building decoded from JSON by BuildingJsonAdapter, with a nested Theme; it is also
 * Serializable. The default values apply only when a key is absent from the JSON, so an explicit
 * null stays null.
 */
package com.brilatix.app.data.shared.entities

import com.brilatix.app.data.theme.entities.Theme
import com.brilatix.entities.shared.BuildingEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Building(
    @Json(name = "id")
    var buildingId: Long,
    @Json(name = "uuid")
    var uuid: String? = "",
    @Json(name = "name")
    var name: String? = "",
    @Json(name = "locale")
    var locale: String? = "",
    @Json(name = "image_url")
    var imageUrl: String? = "",
    @Json(name = "currency_type")
    var currencyType: String? = "",
    @Json(name = "street_number")
    var streetNumber: String? = "",
    @Json(name = "route")
    var route: String? = "",
    @Json(name = "timezone")
    var timezone: String? = "",
    @Json(name = "__typename")
    var typename: String? = "",
    @Json(name = "theme")
    var theme: Theme?
) : Serializable {
    /**
     * Renames buildingId to id and converts the theme only when it is present. The strings pass
     * through unchanged, nulls included.
     */
    fun toDomainEntity(): BuildingEntity {
        return BuildingEntity(
            id = buildingId,
            uuid = uuid,
            name = name,
            locale = locale,
            imageUrl = imageUrl,
            currencyType = currencyType,
            streetNumber = streetNumber,
            route = route,
            timezone = timezone,
            typename = typename,
            theme = theme?.toDomainEntity()
        )
    }
}
