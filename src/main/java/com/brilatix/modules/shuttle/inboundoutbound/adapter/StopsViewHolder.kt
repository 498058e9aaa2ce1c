/*
 * Fills one stop row with the stop's name, an optional description and its upcoming departures
 * from the custom schedule. Schedule times are parsed, and past or unparseable ones are dropped.
 * The first remaining time is shown, with a minutes countdown when it is 1 to 10 minutes away, and
 * a "next at" line shows the second time. With no upcoming time, the row shows the not-active
 * message instead. The adapter calls isFirstStop and isLastStop separately to hide the connector
 * lines.
 */
package com.brilatix.modules.shuttle.inboundoutbound.adapter

import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.R
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.formatUITimeWithoutTZOffset
import com.brilatix.core.utils.extensions.parseDate
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.ItemStopBinding
import com.brilatix.entities.shuttle.StopEntity

import java.util.Date
import java.util.concurrent.TimeUnit

class StopsViewHolder(val binding: ItemStopBinding, private val localizedStrings: Map<String, String>?,
                      private val fontsProvider: FontsProvider,
                      private val colorsProvider: ColorsProvider) : BaseViewHolder<StopEntity>(binding.root) {

    companion object {}

    override fun bindView(item: StopEntity) {
        binding.title.text = item.name
        binding.description.text = item.description
        binding.description.setVisible(item.description.isNullOrBlank().not())

        val now = Date()
        // The order of customSchedule is kept, so first() is the next departure only if that list
        // is chronological. A time equal to now is excluded because after is strict. A null
        // customSchedule yields null, which isNullOrEmpty below treats as no departures.
        val schedules = item.customSchedule?.map { it.time.parseDate("yyyy-MM-dd'T'HH:mm:ssZZ") }?.filter { it != null && it.after(now) }

        if (schedules.isNullOrEmpty()) {
            binding.notActiveToday.setVisible(true)
            binding.timeBlock.setVisible(false)
        } else {
            binding.notActiveToday.setVisible(false)
            binding.timeBlock.setVisible(true)

            val nextDate = schedules.first()
            binding.time.text = nextDate?.formatUITimeWithoutTZOffset()
            // Example: now is 10:00:00 and the next departure is 10:07:30, giving 450000 ms;
            // toMinutes truncates this to 7, so 7 is shown.
            val diff = nextDate?.time?.minus(now.time) ?: 0L
            val nextMinutes = TimeUnit.MILLISECONDS.toMinutes(diff)

            // A departure less than a minute away truncates to 0 and shows no countdown, and 11 or
            // more minutes also hides it.
            if (nextMinutes in 1..10) {
                binding.arriveMinutes.setVisible(true)
                binding.arriveMinutes.text = `$InternalALPlugin`.getStringNoDefaultValue(itemView.context, R.string.mins_format, nextMinutes, localizedStrings?.get("shuttle_screen_min"))
            } else {
                binding.arriveMinutes.setVisible(false)
            }

            if (schedules.size > 1) {
                binding.nextTime.setVisible(true)
                val nextTime = schedules[1]
                binding.nextTime.text = `$InternalALPlugin`.getStringNoDefaultValue(itemView.context, R.string.next_at_format, localizedStrings?.get("shuttle_screen_next_at"), nextTime?.formatUITimeWithoutTZOffset())
            } else {
                binding.nextTime.setVisible(false)
            }
        }
        // This is set on every bind, even while the view is hidden, and the text becomes null when
        // the map or the key is missing.
        binding.notActiveToday.text = localizedStrings?.get("shuttle_screen_not_active")

        fontsProvider.bodyFont.applyToViews(binding.title, binding.description, binding.notActiveToday, binding.time, binding.arriveMinutes, binding.nextTime)
        // arriveMinutes gets the body font but is left out of the default text colour, so it keeps
        // the colour from its layout.
        colorsProvider.defaultTextColor.setColorToViews(binding.title, binding.description, binding.notActiveToday, binding.time, binding.nextTime)
    }

    /**
     * Despite their query-like names these act as setters: passing true hides the top or bottom
     * connector line.
     */
    fun isFirstStop(isFirst: Boolean) = binding.topLine.setVisible(isFirst.not())
    fun isLastStop(isLast: Boolean) = binding.bottomLine.setVisible(isLast.not())
}
