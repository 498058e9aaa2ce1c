package com.brilatix.app.data.shared.entities

import com.brilatix.entities.shared.CompanyEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * JSON keys map to properties here. Only id is required; the other three default to an empty
 * string when absent, but an explicit JSON null stays null.
 */
@JsonClass(generateAdapter = true)
data class Company(

        @Json(name = "id") var companyId: Long,

        @Json(name = "name") var name: String? = "",

        @Json(name = "__typename") var typename: String? = "",

        @Json(name = "uuid") var uuid: String? = ""
) : Serializable {

    fun toDomainEntity() =
            CompanyEntity(companyId, name, typename, uuid)

}
