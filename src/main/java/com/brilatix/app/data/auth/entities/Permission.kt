package com.brilatix.app.data.auth.entities

import com.brilatix.mobileaccess.entities.mobileaccess.RolePermissionEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Permission(
    @Json(name = "id") var id: Long,
    @Json(name = "name") var name: String?,
    @Json(name = "display_name") var displayName: String?,
    @Json(name = "description") var description: String?,
    @Json(name = "created_at") var createdAt: String?,
    @Json(name = "updated_at") var updatedAt: String?,
    @Json(name = "deleted_at") var deletedAt: String?,
    @Json(name = "PermissionRole") var permissionRole: PermissionRole?
) : Serializable {
    /**
     * A null permissionRole stays null rather than being converted.
     */
    fun toDomainEntity(): RolePermissionEntity {
        return RolePermissionEntity(
            id, name, displayName, description, createdAt, updatedAt, deletedAt, permissionRole?.toDomainEntity()
        )
    }
}
