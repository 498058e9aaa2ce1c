/*
 * Payload holding the sanitized_tags list, which defaults to an empty list when the key is absent
 * from the JSON.
 */
package com.brilatix.app.data.richtext.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SanitizedTagResponseData(

    @Json(name = "sanitized_tags")
    var sanitizedTags: List<SanitizedTag> = emptyList()

) : Serializable
