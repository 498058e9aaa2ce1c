/*
 * Carries out the dialog's navigation against the owning FarmsDialogFragment. finish dismisses the
 * dialog. The selector screen is opened as a FarmListActivity, started through a launcher supplied
 * by the caller, so its result returns to whatever callback that launcher was registered with.
 */
package com.brilatix.modules.farms.router

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.brilatix.entities.farm.FarmEntity
import com.brilatix.modules.farms.contract.FarmsDialogContract
import com.brilatix.modules.farms.list.FarmListActivity
import com.brilatix.modules.farms.view.FarmsDialogFragment
import javax.inject.Inject

class FarmsDialogRouter @Inject constructor(private val fragment: FarmsDialogFragment) : FarmsDialogContract.Router {

    override fun finish() {
        fragment.dismiss()
    }

    override fun navigateToSelectorScreen(
        farms: List<FarmEntity>,
        selectedFarmPosition: Int,
        backButtonValue: String?,
        toolbarTitle: String?,
        activityResultLauncher: ActivityResultLauncher<Intent>,
    ) {
        // The intent is built from the fragment's host activity and carries the farm list, the
        // current position and the labels the list screen needs.
        activityResultLauncher.launch(
            FarmListActivity.getIntent(
                activity = fragment.activity,
                farms = farms,
                selectedFarmPosition = selectedFarmPosition,
                backButtonValue = backButtonValue,
                toolbarTitle = toolbarTitle,
            ),
        )
    }
}
