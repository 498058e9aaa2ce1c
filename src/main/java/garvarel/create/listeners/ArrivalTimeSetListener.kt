/*
 * Takes a time chosen in the arrival time picker, writes the hour and minute into the shared
 * calendar, and stores the result as the fragment's selected date. It then shows that time as text
 * and refreshes the submit button.
 */
package garvarel.create.listeners

import android.app.TimePickerDialog
import android.widget.TimePicker
import com.brilatix.modules.officecapacitynative.create.view.GarvaRelCreateFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ArrivalTimeSetListener(
    private val calendar: Calendar,
    private val fragment: GarvaRelCreateFragment
) : TimePickerDialog.OnTimeSetListener {

    override fun onTimeSet(view: TimePicker?, hour: Int, minute: Int) {
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        fragment.selectedDate = calendar.time

        // The pattern always shows a 12-hour clock with an AM/PM marker and the zone, such as 9:05
        // PM, even when the picker used 24-hour mode.
        fragment.binding.arrivalTimeValueEdit?.setText(
            SimpleDateFormat("h:mm a z", Locale.getDefault()).format(calendar.time))

        fragment.updateSubmitButtonAlpha()
    }
}
