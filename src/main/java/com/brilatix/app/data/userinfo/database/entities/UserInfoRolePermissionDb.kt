/*
 * Maps a Permission to and from a row of the user_info_role_permission table, keyed by the
 * permission id and tagged with the id of its role. The link to its PermissionRole is not a
 * column. It exists only on objects built from a Permission or set after loading, and it is null
 * on objects made from the stored columns alone.
 */
package com.brilatix.app.data.userinfo.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.brilatix.app.data.auth.entities.Permission

@Entity(tableName = "user_info_role_permission")
class UserInfoRolePermissionDb(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "id")
    var id: Long,

    @ColumnInfo(name = "name")
    var name: String? = "",

    @ColumnInfo(name = "display_name")
    var displayName: String? = "",

    @ColumnInfo(name = "description")
    var description: String? = "",

    @ColumnInfo(name = "created_at")
    var createdAt: String? = "",

    @ColumnInfo(name = "updated_at")
    var updatedAt: String? = "",

    @ColumnInfo(name = "deleted_at")
    var deletedAt: String? = "",

    @Ignore
    var permissionRole: UserInfoRolePermissionRoleDb? = null,

    @ColumnInfo(name = "role_id")
    val roleId: Long = 0
) {

    /**
     * Stored columns only, with a null PermissionRole link, so toDataEntity returns a Permission
     * with no permissionRole.
     */
    constructor(
        id: Long,
        name: String?,
        displayName: String?,
        description: String?,
        createdAt: String?,
        updatedAt: String?,
        deletedAt: String?,
        roleId: Long
    ) : this(
        id,
        name,
        displayName,
        description,
        createdAt,
        updatedAt,
        deletedAt,
        null,
        roleId
    )

    /**
     * The link is wrapped even when permission.permissionRole is null. The wrapper then holds null
     * ids, and toDataEntity returns a PermissionRole with null ids instead of null.
     */
    constructor(
        permission: Permission,
        roleId: Long = 0
    ) : this(permission.id,
        permission.name,
        permission.displayName,
        permission.description,
        permission.createdAt,
        permission.updatedAt,
        permission.deletedAt,
        UserInfoRolePermissionRoleDb(permission.permissionRole),
        roleId)

    /**
     * roleId is not part of the returned Permission.
     */
    fun toDataEntity(): Permission {
        return Permission(
            id,
            name,
            displayName,
            description,
            createdAt,
            updatedAt,
            deletedAt,
            permissionRole?.toDataEntity()
        )
    }
}
