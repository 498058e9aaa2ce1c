/*
 * Holds an office approval status decoded from JSON, where every property is optional and null by
 * default.
 */
package com.brilatix.app.data.garvarel.entities

import com.brilatix.entities.garvarel.OfficeApprovalStatusEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class OfficeApprovalStatus(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "uuid") val uuid: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "name") val name: String? = null
) : Serializable {

    /**
     * Copies all four values as they are, with no checks, so null values carry over.
     */
    fun toDomainEntity(): OfficeApprovalStatusEntity {
        return OfficeApprovalStatusEntity(
            id = id,
            uuid = uuid,
            description = description,
            name = name
        )
    }
}
