package com.brilatix.app.data.amenities.entities

import com.squareup.moshi.Json
import java.io.Serializable

/** A page of amenity categories; paging.next is empty on the last page. */
data class AmenitiesResponse(
    @Json(name = "data") val data: DataAmenities? = null,
    @Json(name = "paging") val paging: AmenityPaging? = null
) : Serializable
