package com.brilatix.app.data.weltelin.entities

import com.brilatix.entities.weltelin.WelteLinCategoryEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

/**
 * The defaults fill in only for missing keys, so an explicit JSON null still gives a null
 * property.
 */
@JsonClass(generateAdapter = true)
data class WelteLinCategory(
    @Json(name = "id") val id: Long? = 0,
    @Json(name = "uuid") val uuid: String? = "",
    @Json(name = "name") val name: String? = "",
    @Json(name = "created_at") val createdAt: String? = "",
    @Json(name = "updated_at") val updatedAt: String? = "",
    @Json(name = "deleted_at") val deletedAt: String? = "",
) : Serializable {
    /**
     * Copies the fields one by one, and nullability is kept as is.
     */
    fun toDomainEntity(): WelteLinCategoryEntity = WelteLinCategoryEntity(
        id = this.id,
        uuid = this.uuid,
        name = this.name,
        createdAt = this.createdAt,
        updatedAt = this.updatedAt,
        deletedAt = this.deletedAt
    )
}
