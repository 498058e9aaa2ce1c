/*
 * Handles clicks on the create screen: action 0 pops the fragment's back stack, and any other
 * value opens a time picker preset to 9:00. The picker's set and dismiss events go to the two
 * arrival time listeners.
 */
package garvarel.create.listeners

import android.app.TimePickerDialog
import android.text.format.DateFormat
import android.view.View
import com.brilatix.modules.officecapacitynative.create.view.GarvaRelCreateFragment
import java.util.Calendar

class GarvaRelClickListener(
    private val fragment: GarvaRelCreateFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // 0 closes the screen, any other action opens the arrival time picker
        when (action) {
            0 -> fragment.parentFragmentManager.popBackStack()
            else -> openTimePickerDialog(fragment)
        }
    }

    private fun openTimePickerDialog(fragment: GarvaRelCreateFragment) {
        // The calendar keeps today's date from getInstance, and only the hour and minute are
        // reset. The set listener gets this same instance and later writes the chosen time into
        // it.
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 9)
            set(Calendar.MINUTE, 0)
        }

        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)

        val timePickerDialog =
            TimePickerDialog(
                fragment.requireActivity(),
                ArrivalTimeSetListener(calendar, fragment),
                hour,
                minute,
                DateFormat.is24HourFormat(fragment.requireContext())
            )
        timePickerDialog.show()
        timePickerDialog.setOnDismissListener(ArrivalTimeDismissListener(fragment))
    }

}
