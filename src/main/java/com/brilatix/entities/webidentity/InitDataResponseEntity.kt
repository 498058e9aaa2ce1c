/*
 * Top-level init data: tokens, brand and route, plus nested theme, user and building entities, all
 * converted together into the data-layer InitDataResponse.
 */
package com.brilatix.entities.webidentity

import com.brilatix.app.data.webidentity.entities.InitDataResponse
import java.io.Serializable

data class InitDataResponseEntity(
    var sessionToken: String? = null,
    var jwtToken: String? = null,
    var brand: String? = null,
    var initialRoute: String? = null,
    val theme: InitDataResponseThemeEntity?,
    val user: InitDataResponseUserEntity?,
    val building: InitDataResponseBuildingEntity?,
) : Serializable {

    /**
     * Each nested entity converts itself only when it is present, so a null nested value stays
     * null in the result.
     */
    fun toDataEntity() = InitDataResponse(
        sessionToken = sessionToken,
        jwtToken = jwtToken,
        brand = brand,
        initialRoute = initialRoute,
        theme = theme?.toDataEntity(),
        user = user?.toDataEntity(),
        building = building?.toDataEntity(),
    )
}
