/*
 * Outer envelope for an inbound/outbound routes reply; its conversion runs down through the data
 * entity to the path and then to each of its stops.
 */
package com.brilatix.entities.shuttle

import com.brilatix.app.data.shuttle.entities.InboundOutboundRoutesResponse
import java.io.Serializable

data class InboundOutboundRoutesResponseEntity(
    val responseData: InboundOutboundRoutesResponseDataEntity?
) : Serializable {
    /**
     * Copies responseData across; null responseData gives null responseData.
     */
    fun toDataEntity(): InboundOutboundRoutesResponse = InboundOutboundRoutesResponse(
        responseData = responseData?.toDataEntity()
    )
}
