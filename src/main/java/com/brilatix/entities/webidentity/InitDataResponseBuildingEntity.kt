/*
 * Carries a building's details from init data and converts them into the data-layer
 * InitDataResponseBuilding. The nested theme is converted by its own toDataEntity.
 */
package com.brilatix.entities.webidentity

import com.brilatix.app.data.webidentity.entities.InitDataResponseBuilding
import java.io.Serializable

data class InitDataResponseBuildingEntity(
    val name: String?,
    val uuid: String?,
    val address1: String?,
    val city: String?,
    val administrativeArea1: String?,
    val countryCode: String?,
    val currencyType: String?,
    val timezone: String?,
    val theme: InitDataResponseThemeEntity?
) : Serializable {

    /**
     * All plain fields are copied as they are. A null theme stays null through the safe call
     * instead of being converted.
     */
    fun toDataEntity(): InitDataResponseBuilding =
        InitDataResponseBuilding(
            name = name,
            uuid = uuid,
            address1 = address1,
            city = city,
            administrativeArea1 = administrativeArea1,
            countryCode = countryCode,
            currencyType = currencyType,
            timezone = timezone,
            theme = theme?.toDataEntity()
        )
}
