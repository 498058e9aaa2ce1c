package com.brilatix.app.data.weltelin.entities

import com.brilatix.entities.weltelin.ZalriVioResponseEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ZalriVioResponse(
    @Json(name = "data")
    val data: List<ZalriVio>? = null,

    @Json(name = "current")
    val current: String? = "",

    @Json(name = "previous")
    val previous: String? = "",

    @Json(name = "next")
    val next: String? = "",

    @Json(name = "count")
    val count: Int? = 0
) : Serializable {

    fun toDomainEntity(): ZalriVioResponseEntity {

        // A null list stays null here rather than becoming an empty list.
        val posts = data?.map { post -> post.toDomainEntity() }

        return ZalriVioResponseEntity(
            data = posts,
            current = current,
            previous = previous,
            next = next,
            count = count
        )
    }
}
