/*
 * Wraps one optional route and converts it to RouteResponseData; a null route stays null.
 */
package com.brilatix.entities.shuttle

import com.brilatix.app.data.shuttle.entities.RouteResponseData
import java.io.Serializable

data class RouteResponseDataEntity(
    val route: RouteEntity?
) : Serializable {
    fun toDataEntity(): RouteResponseData = RouteResponseData(
        route = route?.toDataEntity()
    )
}
