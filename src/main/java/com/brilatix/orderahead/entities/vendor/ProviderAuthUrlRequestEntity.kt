/*
 * Holds the optional fields of a provider auth URL request and converts them, in order, into the
 * data-layer ProviderAuthUrlRequest.
 */
package com.brilatix.orderahead.entities.vendor

import com.brilatix.orderahead.data.entities.vendor.ProviderAuthUrlRequest
import java.io.Serializable

data class ProviderAuthUrlRequestEntity(
    val vertical: String? = null,
    val ownerType: String? = null,
    val ownerUuid: String? = null,
    val redirectUrl: String? = null
): Serializable {
    /**
     * A two-argument call resolves here, because Kotlin prefers the overload that needs no
     * defaults, and it fixes vertical and ownerType to constants.
     */
    constructor(
        ownerUuid: String?,
        redirectUrl: String?
    ) : this(
        vertical = "ORDER_AHEAD",
        ownerType = "COMPANY",
        ownerUuid = ownerUuid,
        redirectUrl = redirectUrl
    )

    fun toDataEntity() = ProviderAuthUrlRequest(vertical, ownerType, ownerUuid, redirectUrl)

    companion object
}
