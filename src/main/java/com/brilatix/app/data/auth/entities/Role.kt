/*
 * Holds one role as JSON gives it, with the Moshi annotations mapping keys such as display_name to
 * properties, and turns it into the domain RoleEntity. Because generateAdapter is true, Moshi
 * reads and writes it through RoleJsonAdapter in this package.
 */
package com.brilatix.app.data.auth.entities

import com.brilatix.entities.auth.RoleEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Role(
    @field:Json(name = "id") var id: Long,
    @field:Json(name = "uuid") var uuid: String?,
    @field:Json(name = "name") var name: String?,
    @field:Json(name = "display_name") var displayName: String?,
    @field:Json(name = "description") var description: String?,
    @field:Json(name = "global") var global: Boolean?,
    @field:Json(name = "created_at") var createdAt: String?,
    @field:Json(name = "updated_at") var updatedAt: String?,
    @field:Json(name = "deleted_at") var deletedAt: String?,
    @field:Json(name = "permissions") var permissions: List<Permission>?
) : Serializable {

    /**
     * Passes the fields in constructor order; a null permissions list stays null, otherwise each
     * Permission is converted in turn.
     */
    fun toDomainEntity() = RoleEntity(
        id,
        uuid,
        name,
        displayName,
        description,
        global,
        createdAt,
        updatedAt,
        deletedAt,
        permissions?.map { it.toDomainEntity() })

}
