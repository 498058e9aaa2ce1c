/*
 * When the dialog closes for any reason, the fragment's presenter, cast to BuildingsV1Presenter,
 * is asked to load the default configuration of the stored building.
 */
package app.dialogs

import android.content.DialogInterface
import com.brilatix.modules.buildings.v1.presenter.BuildingsV1Presenter
import com.brilatix.modules.buildings.v1.view.BuildingsV1Fragment

class BuildingConfigDismissListener(
    private val fragment: BuildingsV1Fragment,
    private val buildingUuid: String
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        (fragment.presenter as BuildingsV1Presenter).loadDefaultBuildingConfig(buildingUuid)
    }
}
