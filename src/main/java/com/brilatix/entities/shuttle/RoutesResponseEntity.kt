/*
 * Wraps an optional routes payload and converts it to the data-layer RoutesResponse, keeping a
 * missing payload as null.
 */
package com.brilatix.entities.shuttle

import com.brilatix.app.data.shuttle.entities.RoutesResponse
import java.io.Serializable

data class RoutesResponseEntity(
    val responseData: RoutesResponseDataEntity?,
) : Serializable {

    fun toDataEntity() =
        RoutesResponse(
            responseData = responseData?.toDataEntity()
        )

}
