/*
 * Holds a geometry type string and its list of coordinate numbers, and passes both unchanged into
 * the data-layer Coordinates.
 */
package com.brilatix.orderahead.entities.company

import com.brilatix.orderahead.data.entities.company.Coordinates
import java.io.Serializable

data class CoordinatesEntity (
    val type: String?,
    val coordinates: List<Double>?
) : Serializable {
    fun toDataEntity(): Coordinates {
        return Coordinates(
            type,
            coordinates
        )
    }
}
