/*
 * JSON envelope whose nullable data field holds the sanitized tag payload.
 */
package com.brilatix.app.data.richtext.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SanitizedTagResponse(

    @Json(name = "data")
    var data: SanitizedTagResponseData?

) : Serializable
