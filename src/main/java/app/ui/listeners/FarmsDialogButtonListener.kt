/*
 * Routes a farms dialog button click by mode: 0 calls onCloseClick, and any other value calls
 * removeSavedFarm on the fragment's presenter.
 */
package app.ui.listeners

import android.view.View
import com.brilatix.modules.farms.view.FarmsDialogFragment

class FarmsDialogButtonListener(
    val fragment: FarmsDialogFragment,
    val mode: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> fragment.presenter.onCloseClick()
            else -> fragment.presenter.removeSavedFarm()
        }
    }
}
