/*
 * Serializable permission record that may carry its permission-role link and converts to the
 * data-layer Permission.
 */
package com.brilatix.mobileaccess.entities.mobileaccess

import com.brilatix.app.data.auth.entities.Permission
import com.brilatix.entities.auth.PermissionRoleEntity
import java.io.Serializable

data class RolePermissionEntity(
    val id: Long,
    val name: String?,
    val displayName: String?,
    val description: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val deletedAt: String?,
    val permissionRole: PermissionRoleEntity?
) : Serializable {

    /**
     * Arguments are passed by position, so their order must match Permission's constructor; a null
     * permissionRole stays null instead of being converted.
     */
    fun toDataEntity() = Permission(
        id, name, displayName, description, createdAt, updatedAt, deletedAt, permissionRole?.toDataEntity()
    )
}
