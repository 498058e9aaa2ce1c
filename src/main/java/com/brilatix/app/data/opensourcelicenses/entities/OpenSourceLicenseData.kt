package com.brilatix.app.data.opensourcelicenses.entities

import com.brilatix.entities.opensourcelicense.OpenSourceLicenseDataEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Both fields default to null, so an empty JSON object parses into an entry with no license data.
 */
@JsonClass(generateAdapter = true)
data class OpenSourceLicenseData(
    @Json(name = "license") val license: String? = null,
    @Json(name = "license_url") val licenseUrl: String? = null
) : Serializable {

    /**
     * Field order must match the domain entity constructor, because the arguments are positional.
     */
    fun toDomainEntity() = OpenSourceLicenseDataEntity(
        license,
        licenseUrl
    )
}
