/*
 * Holds a type label and a list of coordinate numbers, parsed by a Moshi adapter for this class
 * and each null when absent, and passes both unchanged into a CoordinatesEntity.
 */
package com.brilatix.orderahead.data.entities.company

import com.brilatix.orderahead.entities.company.CoordinatesEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Coordinates(
        @Json(name = "type")
        val type: String? = null,

        @Json(name = "coordinates")
        val coordinates: List<Double>? = null
) : Serializable {

    fun toDomainEntity(): CoordinatesEntity = CoordinatesEntity(
            type = type,
            coordinates = coordinates
    )
}
