/*
 * Holds a vendor's display texts and two image strings as read from JSON keys such as
 * description_1, and copies them unchanged into a DisplayInfoEntity for the domain layer.
 */
package com.brilatix.orderahead.data.entities.vendor

import com.brilatix.orderahead.entities.vendor.DisplayInfoEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class DisplayInfo (
    @Json(name = "title") val title: String? = null,
    @Json(name = "description_1") val description1: String? = null,
    @Json(name = "description_2") val description2: String? = null,
    @Json(name = "image_1") val image1: String? = null,
    @Json(name = "image_2") val image2: String? = null
): Serializable {
    /**
     * Copies all five fields one to one; nulls pass through as nulls.
     */
    fun toDomainEntity(): DisplayInfoEntity {
        return DisplayInfoEntity(
            title = title,
            description1 = description1,
            description2 = description2,
            image1 = image1,
            image2 = image2
        )
    }
}
