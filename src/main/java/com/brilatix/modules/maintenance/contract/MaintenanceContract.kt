/*
 * Defines the View, Presenter and Router roles of the maintenance screen. The view receives
 * building data and a module list, and the presenter loads data and handles module clicks with an
 * optional Bundle. The router opens either of two mobile-access module types.
 */
package com.brilatix.modules.maintenance.contract

import android.os.Bundle

import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.trait.TraitEntity

interface MaintenanceContract {
    interface View : BaseView {
        fun setBuildingData(buildingEntity: BuildingEntity)
        fun setModules(items: List<TraitEntity>?, isVornado: Boolean)
    }

    interface Presenter : BasePresenter {
        fun loadData()
        fun handleModuleClick(module: TraitEntity, arguments: Bundle? = null)
    }

    interface Router : BaseRouter {
        fun openDallanexMobileAccessModule(module: TraitEntity)
        fun openMobileAccessModule(module: TraitEntity)
    }
}
