/*
 * Holds an optional set of event properties, each bound to its JSON key through @Json. Only screen
 * and sessionInitiator keep their camelCase names on the wire; every other key is snake_case, so
 * most Kotlin names differ from the keys in the JSON.
 */
package com.brilatix.app.data.track.entities.v2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * TrackPropertiesV2JsonAdapter reads and writes this class. Adding or moving a field here needs a
 * matching key in that adapter's options, a mask bit and a slot in its constructor lookup, all in
 * the same position.
 */
@JsonClass(generateAdapter = true)
data class TrackPropertiesV2(
    @Json(name = "screen")
    val screen: String? = null,

    @Json(name = "sessionInitiator")
    val sessionInitiator: String? = null,

    @Json(name = "content")
    val content: TrackPropertiesContentV2? = null,

    @Json(name = "page_view_uuid")
    val pageViewUuid: String? = null,

    @Json(name = "ordered_array_of_company_uuid")
    val orderedArrayOfCompanyUuid: List<String?>? = null,

    @Json(name = "company_uuid")
    val companyUuid: String? = null,

    @Json(name = "prior_page_view_uuid")
    val priorPageViewUuid: String? = null,

    @Json(name = "door_opened")
    val doorOpened: String? = null,

    @Json(name = "error_type")
    val errorType: String? = null,

    @Json(name = "scanning_type")
    val scanningType: String? = null,

    @Json(name = "scan_timestamp")
    val scanTimestamp: Long? = null,

    @Json(name = "connection_start_timestamp")
    val connectionStartTimestamp: Long? = null,

    @Json(name = "connection_end_timestamp")
    val connectionEndTimestamp: Long? = null,

    @Json(name = "onboarding_type")
    val onboardingType: String? = null,

    @Json(name = "provider")
    val provider: String? = null,

    @Json(name = "credential_id")
    val credentialId: String? = null
) : Serializable
