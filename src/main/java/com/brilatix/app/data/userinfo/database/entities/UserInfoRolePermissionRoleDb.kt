/*
 * Stores a permission-to-role link in user_info_role_permission_role, keyed by permission_id, with
 * rolePermissionId as an extra column that defaults to 0.
 */
package com.brilatix.app.data.userinfo.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.brilatix.app.data.auth.entities.PermissionRole

@Entity(tableName = "user_info_role_permission_role")
class UserInfoRolePermissionRoleDb(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "permission_id")
    var permissionId: Long?,

    @ColumnInfo(name = "role_id")
    var roleId: Long?,

    @ColumnInfo(name = "role_permission_id")
    val rolePermissionId: Long = 0
) {

    /**
     * A null PermissionRole yields null permissionId and roleId.
     */
    constructor(
        permissionRole: PermissionRole?,
        rolePermissionId: Long = 0L
    ): this(permissionRole?.permissionId,
        permissionRole?.roleId,
        rolePermissionId)

    /**
     * rolePermissionId is dropped, and only the two ids go back.
     */
    fun toDataEntity(): PermissionRole {
        return PermissionRole(
            permissionId,
            roleId
        )
    }
}
