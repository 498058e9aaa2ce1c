package com.brilatix.orderahead.data.entities.company

import com.brilatix.orderahead.entities.company.PagingEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Links to the neighbouring pages of a company list; null when there is none.
 */
@JsonClass(generateAdapter = false)
data class Paging(
    @Json(name = "previous")
    val previous: String? = null,
    @Json(name = "next")
    val next: String? = null
) : Serializable {

    fun toDomainEntity() = PagingEntity(previous = previous, next = next)
}
