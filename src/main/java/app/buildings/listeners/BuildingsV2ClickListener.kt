/*
 * Handles clicks with behaviour fixed at construction by an integer action, so one class can serve
 * different views on the buildings screen.
 */
package app.buildings.listeners

import android.view.View
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentBuildingsV2Binding
import com.brilatix.modules.buildings.v2.view.BuildingsV2Fragment

/** Action 0 closes the screen, any other action hides the building selection toast. */
class BuildingsV2ClickListener(
    private val fragment: BuildingsV2Fragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Any value other than 0, negatives included, falls through to hiding the toast.
        when (action) {
            // Finishes the whole hosting activity rather than just this fragment.
            0 -> fragment.requireActivity().finish()
            else -> (fragment.binding as FragmentBuildingsV2Binding)
                .buildingSelectionToast
                .setVisible(false)
        }
    }
}
