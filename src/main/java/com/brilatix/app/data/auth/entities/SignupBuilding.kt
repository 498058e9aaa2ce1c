/*
 * Holds a building entry from JSON with every field nullable, and copies it unchanged into
 * SignupBuildingEntity; Moshi reads and writes it through SignupBuildingJsonAdapter.
 */
package com.brilatix.app.data.auth.entities

import com.brilatix.entities.auth.SignupBuildingEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SignupBuilding(
    @field:Json(name = "id") var id: Long?,
    @field:Json(name = "uuid") var uuid: String?,
    @field:Json(name = "name") var name: String?,
    @field:Json(name = "image_url") var imageUrl: String?
) : Serializable {
    fun toDomainEntity(): SignupBuildingEntity =
        SignupBuildingEntity(id, uuid, name, imageUrl)

}
