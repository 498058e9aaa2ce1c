package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class CtaTypeMoshiAdapter {

    @FromJson fun fromJson(type: String): CtaType? = CtaType.forTypeName(type)

    @ToJson fun toJson(type: CtaType): String = type.type
}
