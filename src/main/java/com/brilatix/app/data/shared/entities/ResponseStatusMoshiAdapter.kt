package com.brilatix.app.data.shared.entities

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class ResponseStatusMoshiAdapter {

    @FromJson fun fromJson(status: String): ResponseStatus? = ResponseStatus.forStatus(status)

    @ToJson fun toJson(status: ResponseStatus): String = status.status
}
