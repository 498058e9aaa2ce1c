/*
 * Wraps the vendor found under the JSON key "data", defaulting to null, and converts it to a
 * VendorResponseEntity, passing null when no vendor exists.
 */
package com.brilatix.orderahead.data.entities.vendor

import com.brilatix.orderahead.entities.vendor.VendorResponseEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class VendorResponse(
    @Json(name = "data") val vendor: Vendor? = null
): Serializable
{
    fun toDomainEntity(): VendorResponseEntity = VendorResponseEntity(
        vendor?.toDomainEntity()
    )
}
