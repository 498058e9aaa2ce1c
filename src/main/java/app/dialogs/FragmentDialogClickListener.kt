package app.dialogs

import android.content.DialogInterface
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.modules.buildings.v1.adapter.BuildingsAdapter
import com.brilatix.modules.buildings.v1.view.BuildingsV1Fragment
import com.brilatix.modules.home.presenter.HomePresenter
import com.brilatix.modules.home.view.HomeFragment

class FragmentDialogClickListener(
    private val fragment: BaseFragment<*, *, *>,
    private val buildingUuid: String,
    private val type: Int
) : DialogInterface.OnClickListener {

    // Type 0 belongs to the buildings list, any other type to the home screen
    override fun onClick(di: DialogInterface, i: Int) {
        when (type) {
            0 -> {
                // The cast throws ClassCastException if type 0 is paired with any fragment other
                // than BuildingsV1Fragment.
                with (fragment as BuildingsV1Fragment) {
                    (adapter as BuildingsAdapter).setDefaultBuilding(
                        buildingUuid
                    )
                    // The adapter is marked first so the list shows the new default before the
                    // presenter acts; the dialog closes last.
                    presenter.selectBuilding(buildingUuid)
                    di.dismiss()
                }
            }
            else -> {
                with (fragment as HomeFragment) {
                    // Here the dialog closes before the acceptance update, the reverse of the
                    // buildings path.
                    di.dismiss()
                    (presenter as HomePresenter).updateWelteLinAcceptances(buildingUuid)
                }
            }
        }
    }
}
