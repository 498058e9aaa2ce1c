/*
 * Serializable wrapper around offer data that converts into the data-layer OfferResponse.
 */
package com.brilatix.entities.homecontent

import com.brilatix.app.data.homecontent.entities.OfferResponse
import java.io.Serializable

data class OfferResponseEntity(
    val data: OfferDataEntity?
) : Serializable {
    fun toDataEntity(): OfferResponse {
        // Null data stays null.
        return OfferResponse(data = data?.toDataEntity())
    }
}
