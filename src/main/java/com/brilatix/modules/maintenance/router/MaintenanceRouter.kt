/*
 * Handles navigation for the maintenance screen through the injected fragment's host activity,
 * either closing it or opening one of two module activities. The module argument is never read, so
 * the method called is the only thing that picks the destination.
 */
package com.brilatix.modules.maintenance.router

import com.brilatix.entities.trait.TraitEntity
import com.brilatix.mobileaccess.modules.MobileAccessActivity
import com.brilatix.mobileaccess.modules.dallanex.DallanexModuleActivity
import com.brilatix.modules.maintenance.contract.MaintenanceContract
import com.brilatix.modules.maintenance.view.MaintenanceFragment

import javax.inject.Inject

class MaintenanceRouter @Inject constructor(private val fragment: MaintenanceFragment) :
        MaintenanceContract.Router {

    override fun finish() {
        // When the fragment is detached, activity is null and the call does nothing.
        fragment.activity?.finish()
    }

    override fun openDallanexMobileAccessModule(module: TraitEntity) {
        DallanexModuleActivity.navigate(fragment.activity)
    }

    override fun openMobileAccessModule(module: TraitEntity) {
        MobileAccessActivity.navigate(fragment.activity)
    }
}
