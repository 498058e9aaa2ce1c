/*
 * Holds one mobile access credentialing integration as read from JSON, mapping snake_case keys to
 * nullable properties that default to null, including nested interface metadata.
 */
package com.brilatix.app.data.macmanager.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MACImplementationResponse constructor(
    @Json(name = "enabled") val enabled: Int? = null,
    @Json(name = "integration_name") val integrationName: String? = null,
    @Json(name = "app_name") val appName: String? = null,
    @Json(name = "app_key") val appKey: String? = null,
    @Json(name = "ui_metadata") val uiMetadata: MobileAccessCredentialingMetadata? = null
): Serializable
