/*
 * Serves as the building-selection callback: only a non-null building with a non-null uuid becomes
 * the fragment's defaultBuilding, and anything else leaves it unchanged.
 */
package com.brilatix.modules.buildings.v2.view

import com.brilatix.core.entities.building.BuildingEntity

class BuildingSelectionHandler(val fragment: BuildingsV2Fragment) : (BuildingEntity?) -> Unit {

    override operator fun invoke(selectedBuilding: BuildingEntity?) {
        selectedBuilding?.takeIf { it.uuid != null }?.let { building ->
            fragment.defaultBuilding = building
        }
    }

}
