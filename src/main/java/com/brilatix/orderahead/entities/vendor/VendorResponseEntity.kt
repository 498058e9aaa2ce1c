/*
 * Wraps an optional vendor; toDataEntity converts it to VendorResponse, keeping null as null.
 */
package com.brilatix.orderahead.entities.vendor

import com.brilatix.orderahead.data.entities.vendor.VendorResponse
import java.io.Serializable

data class VendorResponseEntity(
    val vendor: VendorEntity?
    ) : Serializable {
    fun toDataEntity() = VendorResponse(vendor?.toDataEntity())
}
