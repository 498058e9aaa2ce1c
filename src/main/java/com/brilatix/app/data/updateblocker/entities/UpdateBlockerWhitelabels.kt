/*
 * Moshi wrapper holding the "whitelabels" array; a missing key gives null, while an empty array
 * gives an empty list.
 */
package com.brilatix.app.data.updateblocker.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class UpdateBlockerWhitelabels(
    @Json(name = "whitelabels")
    val whitelabels: List<UpdateBlockerWhitelabel>? = null
) : Serializable
