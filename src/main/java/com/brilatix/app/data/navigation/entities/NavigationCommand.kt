/*
 * Holds a navigation command read from JSON by Moshi, with every field optional and null by
 * default. It maps to the domain entity by converting type and options and passing value through.
 */
package com.brilatix.app.data.navigation.entities

import com.brilatix.entities.navigation.NavigationCommandEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NavigationCommand(
    @Json(name = "type") val type: NavigationType? = null,
    @Json(name = "value") val value: String? = null,
    @Json(name = "options") val options: NavigationOptions? = null
) {
    /**
     * A null type or options stays null in the entity rather than failing.
     */
    fun toDomainEntity() = NavigationCommandEntity(
        type = type?.toDomainEntity(),
        value = value,
        options = options?.toDomainEntity()
    )
}
