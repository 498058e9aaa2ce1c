/*
 * Serializable vendor response that converts itself into the data-layer UIMetadataResponse.
 */
package com.brilatix.orderahead.entities.vendor

import com.brilatix.orderahead.data.entities.vendor.UIMetadataResponse
import java.io.Serializable

data class UIMetadataResponseEntity(
    val enabled: Int?,
    val appName: String?,
    val appKey: String?,
    val uiMetadata: UiMetadataEntity?
) : Serializable {

    /**
     * Arguments are passed by position, and a null uiMetadata stays null instead of being
     * converted.
     */
    fun toDataEntity() = UIMetadataResponse(
        enabled,
        appName,
        appKey,
        uiMetadata?.toDataEntity()
    )
}
