/*
 * Top-level wrapper whose single optional field holds the content under JSON key "data".
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class HomeContentResponse(
        @Json(name = "data") val data: HomeContentData? = null
) : Serializable
