/*
 * Moshi-serialisable version-2 tracking event. It carries app, user and building identifiers,
 * client details such as user agent, version and brand, a timestamp, and nested TrackPropertiesV2.
 * Its JSON keys match the camelCase property names.
 */
package com.brilatix.app.data.track.entities.v2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so a payload with any subset of the keys can be
 * parsed, and absent keys stay null.
 */
@JsonClass(generateAdapter = true)
data class TrackEventV2(
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "appUuid")
    val appUuid: String? = null,
    @Json(name = "userUuid")
    val userUuid: String? = null,
    @Json(name = "buildingUuid")
    val buildingUuid: String? = null,
    @Json(name = "eventType")
    val eventType: String? = null,
    @Json(name = "userAgent")
    val userAgent: String? = null,
    @Json(name = "timestamp")
    val timestamp: Long? = null,
    @Json(name = "appId")
    val appId: String? = null,
    @Json(name = "appVersion")
    val appVersion: String? = null,
    @Json(name = "appBrand")
    val appBrand: String? = null,
    @Json(name = "properties")
    val properties: TrackPropertiesV2? = null
) : Serializable
