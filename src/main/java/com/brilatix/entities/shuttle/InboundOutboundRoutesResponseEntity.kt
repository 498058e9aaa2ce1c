package com.brilatix.entities.shuttle

import com.brilatix.app.data.shuttle.entities.InboundOutboundRoutesResponse
import java.io.Serializable

data class InboundOutboundRoutesResponseEntity(
    val responseData: InboundOutboundRoutesResponseDataEntity?
) : Serializable {
    /**
     * The field is renamed from responseData to data; null responseData gives null data.
     */
    fun toDataEntity(): InboundOutboundRoutesResponse = InboundOutboundRoutesResponse(
        responseData = responseData?.toDataEntity()
    )
}
