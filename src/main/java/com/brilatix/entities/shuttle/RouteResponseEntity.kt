package com.brilatix.entities.shuttle

import com.brilatix.app.data.shuttle.entities.RouteResponse
import java.io.Serializable

data class RouteResponseEntity(
    val responseData: RouteResponseDataEntity?
) : Serializable {
    /**
     * Renames responseData to data; null input gives null data.
     */
    fun toDataEntity(): RouteResponse = RouteResponse(
        responseData = responseData?.toDataEntity()
    )
}
