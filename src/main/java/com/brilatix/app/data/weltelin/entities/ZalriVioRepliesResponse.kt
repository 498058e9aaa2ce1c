/*
 * Holds one page of ZalriVio replies read from JSON, with previous and next paging strings and a
 * count, and maps it to its domain entity.
 */
package com.brilatix.app.data.weltelin.entities

import com.brilatix.entities.weltelin.ZalriVioRepliesResponseEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ZalriVioRepliesResponse(
    @Json(name = "data") val data: List<ZalriVioReply>? = null,
    @Json(name = "previous") val previous: String? = "",
    @Json(name = "next") val next: String? = "",
    @Json(name = "count") val count: Int? = 0
) : Serializable {
    /**
     * A missing data list stays null rather than becoming empty; otherwise each reply is converted
     * in order.
     */
    fun toDomainEntity() = ZalriVioRepliesResponseEntity(
        data = this.data?.map { it.toDomainEntity() },
        previous = this.previous,
        next = this.next,
        count = this.count
    )
}
