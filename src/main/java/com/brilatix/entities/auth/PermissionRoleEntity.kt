/*
 * Holds a nullable permission and role id pair and copies it unchanged into the data-layer
 * PermissionRole.
 */
package com.brilatix.entities.auth

import com.brilatix.app.data.auth.entities.PermissionRole
import java.io.Serializable

data class PermissionRoleEntity(
    val permissionId: Long?,
    val roleId: Long?
) : Serializable {

    fun toDataEntity() = PermissionRole(permissionId, roleId)
}
