/*
 * Describes a link payload as a Kotlin value that Moshi fills from JSON, with each property bound
 * to its exact key, including keys that start with "$", "~" or "+". Nullable properties become
 * null when their key is missing. The few non-null properties fall back to their defaults. The
 * class implements Serializable, so whole instances can go through Java serialization.
 */
package com.brilatix.modules.main.entities

import com.brilatix.app.data.navigation.entities.NavigationCommand
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Moshi's code generation builds the adapter at compile time, not by reflection. A payload without
 * "+is_first_session" or "referee_uuid" decodes to false and "". An explicit JSON null for either
 * key makes the generated adapter throw.
 */
@JsonClass(generateAdapter = true)
data class BranchDeepLink(
    @Json(name = "\$marketing_title") val marketingTitle: String? = null,
    @Json(name = "~creation_source") val creationSource: Long? = null,
    @Json(name = "+click_timestamp") val clickTimestamp: Long? = null,
    @Json(name = "~feature") val feature: String? = null,
    @Json(name = "~marketing") val marketing: Boolean? = null,
    @Json(name = "~id") val id: Long? = null,
    @Json(name = "\$one_time_use") val oneTimeUse: Boolean? = null,
    @Json(name = "~referring_link") val referringLink: String? = null,
    @Json(name = "building_uuid") val buildingUuid: String? = null,
    @Json(name = "building_uuids") val buildingUuids: List<String>? = null,
    @Json(name = "content_uuid") val contentUuid: String? = null,
    @Json(name = "content_type") val contentType: String? = null,
    @Json(name = "referee_uuid") val refereeUuid: String = "",
    @Json(name = "referral") val referral: Boolean? = null,
    @Json(name = "app_install") val appInstall: Boolean? = null,
    @Json(name = "+is_first_session") val isFirstSession: Boolean = false,
    @Json(name = "+clicked_branch_link") val clickedBranchLink: Boolean = false,
    @Json(name = "screen") val screen: DeepLinkScreen? = null,
    @Json(name = "amenity_uuid") val amenityUuid: String? = null,
    @Json(name = "+match_guaranteed") val matchGuaranteed: Boolean = false,
    @Json(name = "sdk_module") val sdkModule: BranchSdkModule? = null,
    @Json(name = "vertical_module") val verticalModule: BranchVerticalModule? = null,
    @Json(name = "action") val action: BranchActions? = null,
    @Json(name = "navigation_command") val navigationCommand: NavigationCommand? = null,
) : Serializable
