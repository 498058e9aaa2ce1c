/*
 * Holds an organization's phone numbers, adapter name and hours display text as optional strings,
 * decoded by Moshi from snake_case keys.
 */
package com.brilatix.livesafe.data.organizations.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class OrganizationConfig(
    @Json(name = "phone")
    val phone: String?,

    @Json(name = "adapter")
    val adapter: String?,

    @Json(name = "hours_display")
    val hoursDisplay: String?,

    @Json(name = "on_call_emergency_phone")
    val onCallEmergencyPhone: String?
) : Serializable
