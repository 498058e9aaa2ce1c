/*
 * Serializable building record that converts itself into the data-layer Building model, copying
 * every field and converting the nested theme too.
 */
package com.brilatix.entities.shared

import com.brilatix.app.data.shared.entities.Building
import com.brilatix.entities.theme.ThemeEntity
import java.io.Serializable

/**
 * Every field except id may be null.
 */
data class BuildingEntity(
        val id: Long,
        val uuid: String?,
        val name: String?,
        val locale: String?,
        val imageUrl: String?,
        val currencyType: String?,
        val streetNumber: String?,
        val route: String?,
        val timezone: String?,
        val typename: String?,
        val theme: ThemeEntity?
) : Serializable {

    /**
     * Renames id to buildingId, and passes the other fields through unchanged. The safe call keeps
     * a null theme null; otherwise ThemeEntity.toDataEntity builds the nested value.
     */
    fun toDataEntity(): Building {
        return Building(
                buildingId = this.id,
                uuid = this.uuid,
                name = this.name,
                locale = this.locale,
                imageUrl = this.imageUrl,
                currencyType = this.currencyType,
                streetNumber = this.streetNumber,
                route = this.route,
                timezone = this.timezone,
                typename = this.typename,
                theme = this.theme?.toDataEntity()
        )
    }
}
