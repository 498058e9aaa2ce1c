/*
 * Moshi model for the response envelope, whose "data" key holds the whitelabel list wrapper; a
 * missing key leaves null.
 */
package com.brilatix.app.data.updateblocker.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class UpdateBlockerData(
    @Json(name = "data")
    val data: UpdateBlockerWhitelabels? = null
) : Serializable
