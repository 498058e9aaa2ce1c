/*
 * A suspending source of the default building as a non-null BuildingEntity.
 */
package com.brilatix.core.di

import com.brilatix.core.entities.building.BuildingEntity

interface DefaultBuildingProvider {
    suspend fun getDefaultBuilding(): BuildingEntity
}
