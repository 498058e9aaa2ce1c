/*
 * Optional url from a deep link, read from the JSON key url, and Java-serializable.
 */
package com.brilatix.modules.main.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class BranchSdkModule(
    @Json(name = "url")
    val url: String? = null
) : Serializable
