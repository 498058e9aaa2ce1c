/*
 * A suspending source of the default building's UUID as a non-null String.
 */
package com.brilatix.core.di

interface DefaultBuildingUuidProvider {
    suspend fun getDefaultBuildingUuid(): String
}
