/*
 * Groups the router, view and presenter interfaces of the buildings screen. They cover navigation,
 * showing buildings and theme images, tracking the default building, and user actions such as
 * selecting a building, loading default building settings and opening the splash screen.
 */
package com.brilatix.modules.buildings.v1.contract

import android.graphics.Bitmap
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.theme.ThemeEntity

interface BuildingsV1Contract {

    interface Router : BaseRouter {
        /**
         * Both bitmaps are nullable.
         */
        fun openSplashScreen(backgroundBitmap: Bitmap?, logoBitmap: Bitmap?)
    }

    interface View : BaseView {
        fun setBuildings(buildings: List<BuildingEntity>?)
        fun setDefaultBuilding(building: BuildingEntity)
        fun loadThemeImages(themeEntity: ThemeEntity?)
        fun onDefaultBuildingIdUpdated(buildingUuid: String)
    }

    interface Presenter : BasePresenter {
        fun selectBuilding(buildingUuid: String)
        fun handleDefaultBuilding(building: BuildingEntity)
        fun loadDefaultBuildingConfig(buildingUuid: String)
        fun openSplash(backgroundBitmap: Bitmap?, logoBitmap: Bitmap?)
    }
}
