package com.brilatix.modules.buildings.v2.view

import com.brilatix.core.entities.building.BuildingEntity

class BuildingSelectionHandler(val fragment: BuildingsV2Fragment) : (BuildingEntity?) -> Unit {

    override operator fun invoke(p1: BuildingEntity?) {
        // Buildings without a uuid, and null, are dropped and leave the current default unchanged.
        p1?.takeIf { it.uuid != null }?.let { building ->
            fragment.defaultBuilding = building
        }
    }

}
