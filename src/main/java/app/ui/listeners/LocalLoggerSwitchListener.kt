/*
 * Forwards a local logger switch toggle to a fragment's presenter, choosing the fragment type by
 * mode.
 */
package app.ui.listeners

import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import com.brilatix.modules.farms.view.FarmsDialogFragment
import com.brilatix.modules.profile.v2.view.ProfileV2Fragment

class LocalLoggerSwitchListener(
    val fragment: Fragment,
    val mode: Int,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (mode) {
            // Mode 0 expects a FarmsDialogFragment and any other mode a ProfileV2Fragment, so a
            // fragment of the other type makes the cast throw.
            0 -> {
                (fragment as FarmsDialogFragment).presenter.saveLocalLoggerState(isChecked)
            }
            else -> {
                (fragment as ProfileV2Fragment).presenter.handleLocalLoggerSwitch(isChecked)
            }
        }
    }
}
