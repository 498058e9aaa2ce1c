package com.brilatix.modules.officecapacitynative.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.R
import com.brilatix.core.modules.view.fragments.FragmentNavigator
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.getSerializableExtra
import com.brilatix.core.utils.extensions.popSerializableExtra
import com.brilatix.modules.officecapacitynative.adapter.GarvaRelCalendarAdapter
import java.util.Date

/**
 * The office attendance day picker: the days from today to the end of the sixth month ahead, in
 * the caller's colour, fonts and texts. The picked day goes back to the caller as the fragment
 * result under the request key in the arguments, and the picker closes.
 */
class CalendarFragment : Fragment() {

    /**
     * Taken out of the arguments, which are saved with the screen's state; after the process is
     * recreated it is gone and the picker closes.
     */
    private var fontsProvider: FontsProvider? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fontsProvider = requireArguments().popSerializableExtra(FontsProvider::class.java, CalendarFragmentCommons.FONTS_PROVIDER_KEY)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_calendar, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fonts = fontsProvider ?: run {
            parentFragmentManager.popBackStack()
            return
        }
        val arguments = requireArguments()
        val primaryColor = arguments.getInt(CalendarFragmentCommons.PRIMARY_COLOR_KEY)
        @Suppress("UNCHECKED_CAST")
        val texts = arguments.getSerializableExtra(Map::class.java, CalendarFragmentCommons.LOCALIZATION_TEXTS_KEY) as Map<String, String>?

        view.requireViewById<TextView>(R.id.calendar_title).apply {
            text = texts?.get("Office_Requests_New_Request")
            setBackgroundColor(primaryColor)
            applyToViews(fonts.bodyFont, this)
        }
        view.requireViewById<RecyclerView>(R.id.calendar_days).adapter =
            GarvaRelCalendarAdapter({ date -> pick(date) }, primaryColor, texts, fonts)
    }

    private fun pick(date: Date) {
        parentFragmentManager.setFragmentResult(
            requireArguments().getString(FragmentNavigator.RESULT_REQUEST_KEY) ?: return,
            bundleOf(CalendarFragmentCommons.SELECTED_DATE_KEY to date)
        )
        parentFragmentManager.popBackStack()
    }
}
