/*
 * Turns a tap on a module into a presenter call, passing the tapped entity along with the
 * fragment's arguments bundle as it is at tap time.
 */
package com.brilatix.modules.maintenance.view

import com.brilatix.entities.trait.TraitEntity

class ModuleClickHandler(private val maintenanceFragment: MaintenanceFragment) : (TraitEntity) -> Unit {

    override operator fun invoke(entity: TraitEntity) {
        maintenanceFragment.presenter.handleModuleClick(entity, maintenanceFragment.arguments)
    }
}
