/*
 * Declares the view, presenter and router roles of the farms dialog. The presenter takes a loaded
 * farm list wrapped in a Resource and pushes farms, removal and update events to the view. A
 * selector click passes the full list, the current position and two labels through the presenter
 * to the router, which opens the selector screen.
 */
package com.brilatix.modules.farms.contract

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.farm.FarmEntity

interface FarmsDialogContract {

    interface View : BaseView {
        fun setFarms(farms: List<FarmEntity>)
        fun farmHasBeenRemoved()
        fun farmHasBeenUpdated(farm: FarmEntity)

        fun handleRestoredFarm(farm: FarmEntity)
        fun handleSelectedFarmPosition(position: Int)
    }

    interface Presenter : BasePresenter {
        fun handleFarmsResponse(farmsResponse: Resource<List<FarmEntity>>)
        fun onSelectClick(farm: FarmEntity)
        fun onCloseClick()
        fun dialogHasBeenShown()
        fun getLocalLoggerState(): Boolean
        fun saveLocalLoggerState(isChecked: Boolean)
        fun removeSavedFarm()

        /**
         * Takes the caller's result launcher, so the selector's result returns to whoever
         * registered that launcher.
         */
        fun onSelectorButtonClick(
            farms: List<FarmEntity>,
            selectedFarmPosition: Int,
            backButtonValue: String?,
            toolbarTitle: String?,
            activityResultLauncher: ActivityResultLauncher<Intent>
        )
    }

    interface Router : BaseRouter {
        fun navigateToSelectorScreen(
            farms: List<FarmEntity>,
            selectedFarmPosition: Int,
            backButtonValue: String?,
            toolbarTitle: String?,
            activityResultLauncher: ActivityResultLauncher<Intent>
        )
    }
}
