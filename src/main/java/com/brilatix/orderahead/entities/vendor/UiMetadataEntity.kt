/*
 * Serializable holder of two nullable strings and a timeout, converted into the data-layer
 * UiMetadata.
 */
package com.brilatix.orderahead.entities.vendor

import com.brilatix.orderahead.data.entities.vendor.UiMetadata
import java.io.Serializable

data class UiMetadataEntity(
    val helixAuthLink: String?,
    val successAuthUrl: String?,
    val timeout: Int?
) : Serializable {

    /**
     * Values are copied by position, and nulls pass through unchanged.
     */
    fun toDataEntity() = UiMetadata(
        helixAuthLink,
        successAuthUrl,
        timeout
    )
}
