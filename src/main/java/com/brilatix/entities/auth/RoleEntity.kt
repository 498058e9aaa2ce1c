/*
 * Holds a role and its permissions as received, and converts it into the data layer's Role,
 * converting each permission through its own toDataEntity.
 */
package com.brilatix.entities.auth

import com.brilatix.app.data.auth.entities.Role
import com.brilatix.mobileaccess.entities.mobileaccess.RolePermissionEntity
import java.io.Serializable

/**
 * Role carrying its permissions; Serializable, so every field type, including RolePermissionEntity,
 * must stay serializable.
 */
data class RoleEntity(
    val id: Long,
    val uuid: String?,
    val name: String?,
    val displayName: String?,
    val description: String?,
    val global: Boolean?,
    val createdAt: String?,
    val updatedAt: String?,
    val deletedAt: String?,
    val permissions: List<RolePermissionEntity>?
) : Serializable {

    /**
     * Fields pass in declaration order; a null permissions list stays null, otherwise each
     * permission is converted into a new ArrayList.
     */
    fun toDataEntity() = Role(
        id,
        uuid,
        name,
        displayName,
        description,
        global,
        createdAt,
        updatedAt,
        deletedAt,
        permissions?.mapTo(arrayListOf()) { it.toDataEntity() })
}
