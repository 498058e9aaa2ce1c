package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class HomeContentTypeMoshiAdapter {

    @FromJson fun fromJson(type: String): HomeContentType? = HomeContentType.forTypeName(type)

    @ToJson fun toJson(type: HomeContentType): String = type.type
}
