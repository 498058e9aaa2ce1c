package com.brilatix.modules.officecapacitynative.view

/**
 * The argument keys of [CalendarFragment] and the key its picked day comes back under.
 */
object CalendarFragmentCommons {
    const val CALENDAR_TYPE_KEY = "CalendarFragmentCommons.CALENDAR_TYPE_KEY"
    const val PRIMARY_COLOR_KEY = "CalendarFragmentCommons.PRIMARY_COLOR_KEY"
    const val FONTS_PROVIDER_KEY = "CalendarFragmentCommons.FONTS_PROVIDER_KEY"
    const val LOCALIZATION_TEXTS_KEY = "CalendarFragmentCommons.LOCALIZATION_TEXTS_KEY"
    const val SELECTED_DATE_KEY = "CalendarFragmentCommons.SELECTED_DATE_KEY"

    const val TYPE_OFFICE_ATTENDANCE = "office_attendance"
}
