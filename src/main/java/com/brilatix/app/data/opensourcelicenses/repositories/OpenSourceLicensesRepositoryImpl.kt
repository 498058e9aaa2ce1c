/*
 * Builds the app's list of open-source license entries from two JSON assets, each parsed with
 * Moshi into OpenSourceLicense records and mapped to domain entities. The generated list is the
 * base. Static entries patch matching projects field by field, and static entries for unknown
 * projects are appended. The merged list is then sorted case-insensitively and cut to one entry
 * per project. If the generated asset is absent or parses to null, the result is an empty list
 * whatever the static asset holds.
 */
package com.brilatix.app.data.opensourcelicenses.repositories

import android.content.Context
import com.brilatix.app.data.opensourcelicenses.entities.OpenSourceLicense
import com.brilatix.core.utils.extensions.loadStringFromAssets
import com.brilatix.entities.opensourcelicense.OpenSourceLicenseEntity
import com.brilatix.services.OpenSourceLicensesRepository
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Locale
import javax.inject.Inject

class OpenSourceLicensesRepositoryImpl @Inject constructor(
    private val context: Context
) : OpenSourceLicensesRepository {

    companion object {
        const val staticLicensesFileName = "static_open_source_licenses.json"
        const val licensesFileName = "open_source_licenses.json"
    }

    override suspend fun loadLicenses(): List<OpenSourceLicenseEntity> {
        val staticLicenses = context.loadStringFromAssets(staticLicensesFileName)?.let {
            Moshi.Builder().build()
                .adapter<List<OpenSourceLicense>>(Types.newParameterizedType(List::class.java, OpenSourceLicense::class.java))
                .fromJson(it)
                ?.map { precompiledOpenSourceLicense ->
                    precompiledOpenSourceLicense.toDomainEntity()
                }
        }

        // Made mutable so that the append step further down can add static-only entries to it.
        val licenses = context.loadStringFromAssets(licensesFileName)?.let {
            Moshi.Builder().build()
                .adapter<List<OpenSourceLicense>>(Types.newParameterizedType(List::class.java, OpenSourceLicense::class.java))
                .fromJson(it)
                ?.map { precompiledOpenSourceLicense ->
                    precompiledOpenSourceLicense.toDomainEntity()
                }
                ?.toMutableList()
        }

        // Matching is by exact project string, and the entity found is changed in place.
        staticLicenses?.forEach { staticLicense ->
            val license = licenses?.firstOrNull { license ->
                license.project == staticLicense.project
            }

            license?.let {
                // Only non-null, non-empty static values win, so a static entry carrying just a
                // url changes the url and keeps the generated description, version and the rest.
                if (!staticLicense.description.isNullOrEmpty()) {
                    license.description = staticLicense.description
                }
                if (!staticLicense.url.isNullOrEmpty()) {
                    license.url = staticLicense.url
                }
                if (!staticLicense.version.isNullOrEmpty()) {
                    license.version = staticLicense.version
                }
                if (!staticLicense.year.isNullOrEmpty()) {
                    license.year = staticLicense.year
                }
                if (!staticLicense.licenses.isNullOrEmpty()) {
                    license.licenses = staticLicense.licenses
                }
                if (!staticLicense.developers.isNullOrEmpty()) {
                    license.developers = staticLicense.developers
                }
            }
        }
        // Adds static entries whose project is not in the generated list, and does nothing when
        // either list is null.
        staticLicenses?.also { staticList ->
            licenses?.also { licenseList ->
                licenseList.addAll(staticList.filter { staticLicense ->
                    !licenseList.any { it.project == staticLicense.project }
                })
            }
        }
        // Sorting on the lowercased project puts "Moshi" before "okhttp". distinctBy then keeps
        // the first entry for each project, so repeated projects collapse to one.
        return licenses?.sortedBy { it.project?.lowercase(Locale.getDefault()) }?.distinctBy { it.project } ?: emptyList()
    }
}
