package com.brilatix.entities.shuttle

import com.brilatix.app.data.shuttle.entities.RouteResponse
import java.io.Serializable

data class RouteResponseEntity(
    val responseData: RouteResponseDataEntity?
) : Serializable {
    /**
     * Copies responseData across; null input gives null responseData.
     */
    fun toDataEntity(): RouteResponse = RouteResponse(
        responseData = responseData?.toDataEntity()
    )
}
