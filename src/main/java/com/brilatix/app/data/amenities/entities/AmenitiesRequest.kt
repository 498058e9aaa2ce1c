package com.brilatix.app.data.amenities.entities

/** One page of a building's amenities: limit items after offset. */
data class AmenitiesRequest(
    val buildingUuid: String,
    val limit: Int,
    val offset: Int
)
