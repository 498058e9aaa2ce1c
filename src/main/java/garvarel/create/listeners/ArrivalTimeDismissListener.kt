/*
 * Runs when the arrival time picker closes: if the fragment's arrival time error view exists and
 * is visible, it asks the fragment to update error visibility.
 */
package garvarel.create.listeners

import android.content.DialogInterface
import android.view.View
import com.brilatix.modules.officecapacitynative.create.view.GarvaRelCreateFragment

class ArrivalTimeDismissListener(
    private val fragment: GarvaRelCreateFragment,
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        if (fragment.binding.arrivalTimeError != null &&
            fragment.binding.arrivalTimeError?.visibility == View.VISIBLE
        ) {
            fragment.updateErrorVisibility()
        }
    }
}
