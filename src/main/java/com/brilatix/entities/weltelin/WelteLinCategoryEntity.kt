/*
 * Holds a category's id, uuid, name and three timestamp strings, and copies every field unchanged
 * into WelteLinCategory.
 */
package com.brilatix.entities.weltelin

import com.brilatix.app.data.weltelin.entities.WelteLinCategory
import java.io.Serializable

data class WelteLinCategoryEntity(
    val id: Long?,
    val uuid: String?,
    val name: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val deletedAt: String?
) : Serializable {

    /**
     * ZalriVioEntity maps its nested category through this.
     */
    fun toDataEntity() = WelteLinCategory(
        id = id,
        uuid = uuid,
        name = name,
        createdAt = createdAt,
        updatedAt = updatedAt,
        deletedAt = deletedAt
    )
}
