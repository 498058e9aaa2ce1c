/*
 * Response shape for home screen content: the content itself plus total, count and paging values,
 * each null when its key is absent.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class HomeScreenContentData(
    @Json(name = "data") val data: HomeScreenContent? = null,
    @Json(name = "total") val total: Int? = null,
    @Json(name = "count") val count: Int? = null,
    @Json(name = "paging") val paging: HomeScreenContentPaging? = null
) : Serializable
