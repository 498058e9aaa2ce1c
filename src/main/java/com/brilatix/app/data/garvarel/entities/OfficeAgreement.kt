/*
 * Holds one office agreement as Moshi reads it from JSON, with every property nullable and
 * defaulting to null, and maps it field for field to OfficeAgreementEntity.
 */
package com.brilatix.app.data.garvarel.entities

import com.brilatix.entities.garvarel.OfficeAgreementEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class OfficeAgreement(
    @Json(name = "uuid") val uuid: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "is_required") val isRequired: Boolean? = null,
    @Json(name = "type") val type: String? = null
) : Serializable {

    /**
     * isRequired is passed on as a nullable Boolean, so a missing flag reaches the entity as null
     * rather than false.
     */
    fun toDomainEntity() =
        OfficeAgreementEntity(
            uuid = uuid,
            description = description,
            isRequired = isRequired,
            type = type
        )
}
