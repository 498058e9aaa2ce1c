/*
 * Moshi-mapped shape of an init payload: optional tokens, brand, starting route, theme, user and
 * building, each defaulting to null when its snake_case key is absent from the JSON.
 */
package com.brilatix.app.data.webidentity.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitDataResponse(
    @Json(name = "session_token")
    val sessionToken: String? = null,
    @Json(name = "jwt_token")
    val jwtToken: String? = null,
    @Json(name = "brand")
    val brand: String? = null,
    @Json(name = "initial_route")
    val initialRoute: String? = null,
    @Json(name = "theme")
    val theme: InitDataResponseTheme? = null,
    @Json(name = "user")
    val user: InitDataResponseUser? = null,
    @Json(name = "building")
    val building: InitDataResponseBuilding? = null
)
