/*
 * Handles a tap on a building that has a uuid: asks the presenter to select it and closes the
 * start-side drawer.
 */
package com.brilatix.modules.main.view

import androidx.core.view.GravityCompat
import com.brilatix.core.entities.building.BuildingEntity

class BuildingClickAction(private val fragment: MainFragment) : (BuildingEntity) -> Unit {
    override fun invoke(entity: BuildingEntity) {
        entity.uuid?.let {
            fragment.presenter.handleSelectedBuilding(it, true)
            fragment.viewHolder?.drawerLayout?.closeDrawer(GravityCompat.START)
        }
    }
}
