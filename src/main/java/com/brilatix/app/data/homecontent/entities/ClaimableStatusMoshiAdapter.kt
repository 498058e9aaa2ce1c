package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class ClaimableStatusMoshiAdapter {

    @FromJson fun fromJson(status: String): ClaimableStatus? = ClaimableStatus.forStatus(status)

    @ToJson fun toJson(status: ClaimableStatus): String = status.status
}
