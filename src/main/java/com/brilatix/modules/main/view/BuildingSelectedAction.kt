/*
 * Like a building tap, but takes a nullable building; a null building or missing uuid does
 * nothing, otherwise it selects and closes the drawer.
 */
package com.brilatix.modules.main.view

import androidx.core.view.GravityCompat
import com.brilatix.core.entities.building.BuildingEntity

class BuildingSelectedAction(private val fragment: MainFragment) : (BuildingEntity?) -> Unit {
    override fun invoke(entity: BuildingEntity?) {
        entity?.uuid?.let {
            fragment.presenter.handleSelectedBuilding(it, true)
            fragment.viewHolder?.drawerLayout?.closeDrawer(GravityCompat.START)
        }
    }
}
