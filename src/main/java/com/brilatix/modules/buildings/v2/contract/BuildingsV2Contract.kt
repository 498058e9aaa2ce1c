/*
 * Declares the view, presenter and router roles of the buildings screen. The presenter receives
 * clicks and loaded configuration, the view shows the building list, the default building and the
 * theme images, and the router opens the splash screen. The background and logo bitmaps passed
 * along may each be null.
 */
package com.brilatix.modules.buildings.v2.contract

import android.graphics.Bitmap

import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.theme.ThemeEntity

interface BuildingsV2Contract {
    interface View : BaseView {
        fun setBuildings(buildings: List<BuildingEntity>?)
        fun setDefaultBuilding(building: BuildingEntity)
        fun onDefaultBuildingIdUpdated(building: BuildingEntity)
        fun loadThemeImages(themeEntity: ThemeEntity?)
        fun showBuildingSavedToast(show: Boolean)
    }

    interface Presenter : BasePresenter {
        fun loadDefaultBuildingConfig(buildingUuid: String)
        fun handleSavePrimaryBuildingButtonClick(building: BuildingEntity)
        fun handleDefaultBuilding(building: BuildingEntity)
        fun showBuildingSavedToast()
        fun openSplash(backgroundBitmap: Bitmap?, logoBitmap: Bitmap?)
    }

    interface Router : BaseRouter {
        fun openSplashScreen(backgroundBitmap: Bitmap?, logoBitmap: Bitmap?)
    }
}
