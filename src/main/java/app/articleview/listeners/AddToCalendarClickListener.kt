package app.articleview.listeners

import android.content.Intent
import android.provider.CalendarContract
import android.view.View
import com.brilatix.core.utils.extensions.timeWithTimeZoneOffset
import com.brilatix.modules.articleview.universal.view.UniversalArticleViewFragment
import java.util.Date

/** Opens the calendar app with a prefilled event. */
class AddToCalendarClickListener(
    val fragment: UniversalArticleViewFragment,
    val startDate: Date?,
    val endDate: Date?,
    val title: String?,
    val description: String?,
    val location: String?,
) : View.OnClickListener {

    /**
     * Null title, description or location are still put as extras.
     */
    override fun onClick(view: View?) {
        val addEvent =
            Intent(Intent.ACTION_INSERT).apply {
                data = CalendarContract.Events.CONTENT_URI
                // Both times are shifted by the time zone offset before they go in as epoch
                // milliseconds; a date that did not parse is left out.
                startDate?.let { putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, it.timeWithTimeZoneOffset) }
                endDate?.let { putExtra(CalendarContract.EXTRA_EVENT_END_TIME, it.timeWithTimeZoneOffset) }
                putExtra(CalendarContract.Events.TITLE, title)
                putExtra(CalendarContract.Events.DESCRIPTION, description)
                putExtra(CalendarContract.Events.EVENT_LOCATION, location)
                // The event is marked busy and not all day, so the calendar uses the exact start
                // and end.
                putExtra(
                    CalendarContract.Events.AVAILABILITY,
                    CalendarContract.Events.AVAILABILITY_BUSY
                )
                putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false)
            }
        // No check that a calendar app can handle the intent is made here.
        fragment.startActivity(addEvent)
    }
}
