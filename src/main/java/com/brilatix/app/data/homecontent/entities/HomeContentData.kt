package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.Json
import java.io.Serializable

/** The contents of one home-screen category. */
data class HomeContentData(
    @Json(name = "contents") val contentEntities: List<HomeContent>? = null
) : Serializable
