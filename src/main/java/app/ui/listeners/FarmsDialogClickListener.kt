/*
 * Handles farms dialog clicks by mode: 0 opens the farm selector with the current farm list,
 * selection and localized labels, and any other value picks the farm to submit from the url field
 * and the selection.
 */
package app.ui.listeners

import android.view.View
import com.brilatix.entities.farm.FarmEntity
import com.brilatix.modules.farms.view.FarmsDialogFragment

class FarmsDialogClickListener(
    val fragment: FarmsDialogFragment,
    val mode: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                fragment.presenter.onSelectorButtonClick(
                    fragment.farms,
                    fragment.selectedFarmPosition,
                    fragment.localization?.get("Back"),
                    fragment.localization?.get("auth_Auth_select_one"),
                    fragment.farmSelectorLauncher
                )
            }
            else -> {
                // The url is trimmed so both the lookup and any custom entity use the bare text.
                val url = fragment.binding.farmUrlInput.text.trim().toString()
                // A typed url with no selected farm wins; otherwise a known farm for the url, then the selected one
                val farmEntity = if (!url.isBlank() && fragment.selectedFarmPosition == -1 && fragment.findFarmByUrl(url) == null) {
                    FarmEntity(url, "custom url")
                } else if (fragment.findFarmByUrl(url) != null) {
                    fragment.findFarmByUrl(url)!!
                } else {
                    if (fragment.selectedFarmPosition > -1) {
                        // selectedFarmPosition indexes fragment.farms, and -1 means nothing is
                        // selected.
                        fragment.farms[fragment.selectedFarmPosition]
                    } else {
                        // Reached with a blank url and no selection, so the entity carries the
                        // blank url.
                        FarmEntity(url, "custom url")
                    }
                }
                fragment.presenter.onSelectClick(farmEntity)
            }
        }
    }
}
