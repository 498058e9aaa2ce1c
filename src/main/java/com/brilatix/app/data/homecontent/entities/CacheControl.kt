/*
 * Holds cache settings read from JSON and maps them, along with each of their hints, into
 * CacheControlEntity.
 */
package com.brilatix.app.data.homecontent.entities

import com.brilatix.entities.homecontent.CacheControlEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CacheControl(
    @Json(name = "version") val version: Int? = 0,
    @Json(name = "hints") val hints: List<Hint>? = emptyList()
) : Serializable {
    /**
     * A null hints list stays null rather than becoming empty.
     */
    fun toDomainEntity() = CacheControlEntity(
        version = version,
        hints = hints?.map { it.toDomainEntity() }
    )
}
