/*
 * Serializable holder for a license name and URL that converts itself, nulls included, into
 * OpenSourceLicenseData.
 */
package com.brilatix.entities.opensourcelicense

import com.brilatix.app.data.opensourcelicenses.entities.OpenSourceLicenseData
import java.io.Serializable

data class OpenSourceLicenseDataEntity(
    val license: String?,
    val licenseUrl: String?
) : Serializable {

    fun toDataEntity() =  OpenSourceLicenseData(license, licenseUrl)
}
