/*
 * Serializable pair of optional previous and next strings that default to null, with a
 * Moshi-generated adapter.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class HomeScreenContentPaging(
        @Json(name = "previous") val previous: String? = null,
        @Json(name = "next") val next: String? = null
): Serializable
