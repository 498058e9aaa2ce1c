/*
 * Holds a shuttle route and its paths as read from JSON, and converts the whole tree into a domain
 * RouteEntity. Every property is nullable and defaults to null.
 */
package com.brilatix.app.data.shuttle.entities

import com.brilatix.entities.shuttle.RouteEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Route (
    @Json(name = "paths") val paths: List<Path>? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "status") val status: Int? = null
) : Serializable {
    /**
     * Converts each Path together with its stops, and a null paths list stays null.
     */
    fun toDomainEntity() : RouteEntity {
        return RouteEntity(
            paths?.map { it.toDomainEntity() },
            id,
            name,
            description,
            status
        )
    }
}
