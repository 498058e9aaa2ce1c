/*
 * Declares one suspend loader for open source license entities.
 */
package com.brilatix.services

import com.brilatix.entities.opensourcelicense.OpenSourceLicenseEntity
import java.io.IOException

interface OpenSourceLicensesRepository {

    @Throws(IOException::class)
    suspend fun loadLicenses(): List<OpenSourceLicenseEntity>
}
