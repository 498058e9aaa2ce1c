/*
 * Renders one day cell of a horizontal date strip. bindView fills in the weekday label and the day
 * number, and it installs a rounded background with a different look for each selection state.
 * selectDate flips the selected flag and sets the text color to match. The two stay paired: a
 * selected cell shows primary-colored text on a white background, and an unselected cell shows
 * white text on a primary-colored background. Instances come from from(), which inflates the
 * layout without attaching it to the parent.
 */
package com.brilatix.modules.officecapacitynative.adapter

import android.graphics.drawable.StateListDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.brilatix.R
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.mobileaccess.utils.extentions.getCornerDrawable
import com.brilatix.databinding.ItemCalendarDateBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CalendarDateViewHolder(
    private val binding: ItemCalendarDateBinding,
    private val primaryColor: Int,
    private val todayDate: Date,
    private val localizedStrings: Map<String, String>?,
    private val fontsProvider: FontsProvider,
) : BaseViewHolder<Date>(binding.root) {

    /**
     * Which of the two drawables is drawn depends only on the view's selected flag, which
     * selectDate sets. So bindView never needs to know the selection, and changing selection needs
     * no rebind of this background.
     */
    override fun bindView(item: Date) {
        val drawable = StateListDrawable()
        drawable.addState(
            intArrayOf(android.R.attr.state_selected),
            itemView.context.getCornerDrawable(
                R.dimen.default_corners_radius,
                ContextCompat.getColor(itemView.context, R.color.white),
            ),
        )
        drawable.addState(
            intArrayOf(-android.R.attr.state_selected),
            itemView.context.getCornerDrawable(
                R.dimen.default_corners_radius,
                primaryColor,
            ),
        )

        binding.calendarDayRoot.background = drawable
        // Date equality compares exact milliseconds, so only an item with the same instant as
        // todayDate gets the "Today" label. A null map or a missing key leaves the label null.
        binding.calendarDayWeekName.text = if (item == todayDate) {
                localizedStrings?.get("Today")
            } else {
                // "EEE" gives the short weekday name in the device locale. The "dd" pattern below
                // pads the day to two digits, so the 5th shows as 05.
                SimpleDateFormat("EEE", Locale.getDefault()).format(item)
        }

        binding.calendarDayNum.text = SimpleDateFormat("dd", Locale.getDefault()).format(item)

        applyToViews(fontsProvider.bodyFont, binding.calendarDayWeekName, binding.calendarDayNum)
    }

    fun selectDate(isSelected: Boolean) {
        itemView.isSelected = isSelected
        // Reads back the flag just set and picks the opposite of the background color, so the text
        // stays readable in both states.
        val textColor =
            if (itemView.isSelected) primaryColor else ContextCompat.getColor(itemView.context, R.color.white)
        binding.calendarDayWeekName.setTextColor(textColor)
        binding.calendarDayNum.setTextColor(textColor)
    }

    companion object {
        fun from(
            parent: ViewGroup,
            primaryColor: Int,
            todayDate: Date,
            localizedStrings: Map<String, String>?,
            fontsProvider: FontsProvider,
        ): CalendarDateViewHolder {
            val binding = ItemCalendarDateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            return CalendarDateViewHolder(binding, primaryColor, todayDate, localizedStrings, fontsProvider)
        }
    }
}
