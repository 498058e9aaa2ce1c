/*
 * Wraps one optional URL string and converts it into the data-layer ProviderAuthUrl.
 */
package com.brilatix.orderahead.entities.vendor

import com.brilatix.orderahead.data.entities.vendor.ProviderAuthUrl
import java.io.Serializable

data class ProviderAuthUrlEntity(
    val url: String?
): Serializable{
    fun toDataEntity() = ProviderAuthUrl(url)
}
