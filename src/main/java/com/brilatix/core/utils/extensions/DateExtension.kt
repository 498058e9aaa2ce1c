/*
 * Date parsing and formatting helpers that build a SimpleDateFormat with the default locale on
 * each call. The formatWithTZ path first adds the default zone's offset to the timestamp, while
 * the formatUIDateTime variants format the instant as is.
 */
package com.brilatix.core.utils.extensions

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import timber.log.Timber

/**
 * For example, this adds 3,600,000 ms in a UTC+1 zone; a null date gives null.
 */
val Date?.timeWithTimeZoneOffset: Long?
    get() = this?.let { date ->
        date.time + Calendar.getInstance().timeZone.getOffset(date.time)
    }

fun String?.parseDate(formatPattern: String): Date? {
    val dateFormat: DateFormat = SimpleDateFormat(formatPattern, Locale.getDefault())
    // Null or blank input returns null without parsing; unparseable text is logged and also
    // returns null.
    return this?.takeIf { !it.isBlank() }?.let { dateTime ->
        try {
            dateFormat.parse(dateTime)
        } catch (e: ParseException) {
            Timber.e(e)
            null
        }
    }
}

fun Date.isSameDay(secondDate: Date): Boolean {
    val calendar = Calendar.getInstance().also { it.time = this }
    val secondCalendar = Calendar.getInstance().also { it.time = secondDate }
    // Day of year repeats every year, so the year is compared too; both calendars use the default
    // time zone.
    return calendar.get(Calendar.DAY_OF_YEAR) == secondCalendar.get(Calendar.DAY_OF_YEAR) &&
            calendar.get(Calendar.YEAR) == secondCalendar.get(Calendar.YEAR)
}

fun Date.formatUIDateTime(): String = formatUIDateTime("yyyy-MM-dd HH:mm:ss")

fun Date.formatUIDateTime(pattern: String): String {
    val dateFormat = SimpleDateFormat(pattern, Locale.getDefault())
    return dateFormat.format(this)
}

fun Date.formatUIDate(): String = formatUIDateTime("MMMM dd, yyyy")

fun Date.formatUITime(): String = formatWithTZ(SimpleDateFormat("h:mm a", Locale.getDefault()))

fun Date.formatUIDateTZ(): String = formatWithTZ(SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault()))

fun Date.formatUITimeWithoutTZOffset(): String = formatUIDateTime("h:mm a")

fun Date.formatTimezoneName(): String = formatUIDateTime("z")

fun Date.formatStartEventDateTime(): String {
    return formatWithTZ(SimpleDateFormat("EEEE, MMMM dd, yyyy h:mm a", Locale.getDefault()))
}

// Shifts the date by the local time zone offset before formatting
fun Date.formatWithTZ(format: SimpleDateFormat): String {
    val calendar = Calendar.getInstance()
    calendar.time = this
    // calendar.timeInMillis equals this.time. For example, 12:00 UTC in a UTC-5 zone is shifted
    // back 18,000,000 ms before formatting.
    val offDate = Date(calendar.timeInMillis + calendar.timeZone.getOffset(this.time))
    return format.format(offDate)
}
