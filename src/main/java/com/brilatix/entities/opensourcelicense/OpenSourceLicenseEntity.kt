/*
 * Serializable record of one open-source project that converts itself into an OpenSourceLicense;
 * only project is read-only, and nested license entries are converted along with it.
 */
package com.brilatix.entities.opensourcelicense

import com.brilatix.app.data.opensourcelicenses.entities.OpenSourceLicense
import java.io.Serializable

data class OpenSourceLicenseEntity(
        val project: String?,
        var description: String?,
        var version: String?,
        var url: String?,
        var developers: List<String>?,
        var year: String?,
        var licenses: List<OpenSourceLicenseDataEntity>?
) : Serializable {

    fun toDataEntity() = OpenSourceLicense(
            project,
            description,
            version,
            url,
            developers,
            year,
            licenses?.map { it.toDataEntity() }
    )
}
