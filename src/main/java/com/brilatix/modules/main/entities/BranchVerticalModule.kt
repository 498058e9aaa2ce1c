/*
 * Deep-link vertical target: an optional DeepLinkScreen and an appInstanceConfigUUID string, both
 * null by default, mapped by Moshi and Java-serializable.
 */
package com.brilatix.modules.main.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class BranchVerticalModule(
    @Json(name = "vertical")
    val vertical: DeepLinkScreen? = null,
    @Json(name = "app_instance_config_uuid")
    val appInstanceConfigUUID: String? = null
) : Serializable
