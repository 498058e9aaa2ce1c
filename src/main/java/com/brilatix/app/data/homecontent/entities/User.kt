package com.brilatix.app.data.homecontent.entities

import com.brilatix.entities.homecontent.UserEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * id has no default, so a payload without "id" fails to parse.
 */
@JsonClass(generateAdapter = true)
data class User(
    @Json(name = "id") val id: Long
) : Serializable {

    /**
     * Maps only the id into the domain entity.
     */
    fun toDomainEntity() = UserEntity(id)
}
