/*
 * Handles a dialog button press by sending the stored building UUID to either the buildings list
 * or the home screen, chosen by the type given at construction.
 */
package app.dialogs

import android.content.DialogInterface
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.modules.buildings.v1.view.BuildingsV1Fragment
import com.brilatix.modules.home.view.HomeFragment

class FragmentDialogClickListener(
    private val fragment: BaseFragment<*, *, *>,
    private val buildingUuid: String,
    private val type: Int
) : DialogInterface.OnClickListener {

    // Type 0 belongs to the buildings list, any other type to the home screen
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (type) {
            0 -> {
                // This cast throws ClassCastException if type 0 is paired with any fragment other
                // than BuildingsV1Fragment, so callers must match the type to the fragment.
                with (fragment as BuildingsV1Fragment) {
                    adapter.setDefaultBuilding(
                        buildingUuid
                    )
                    presenter.selectBuilding(buildingUuid)
                    dialog.dismiss()
                }
            }
            else -> {
                // This branch closes the dialog before the presenter call, the reverse of the type
                // 0 branch.
                with (fragment as HomeFragment) {
                    dialog.dismiss()
                    presenter.updateWelteLinAcceptances(buildingUuid)
                }
            }
        }
    }
}
