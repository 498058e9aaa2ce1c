/*
 * Binds one stop time to a row: it parses the timestamp, greys out times already past and shows
 * the time formatted without the zone offset, then applies the body font.
 */
package com.brilatix.modules.shuttle.stop.adapter

import androidx.core.content.ContextCompat

import com.brilatix.R
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.formatUITimeWithoutTZOffset
import com.brilatix.core.utils.extensions.parseDate
import com.brilatix.databinding.ItemStopTimeBinding
import com.brilatix.entities.shuttle.CustomScheduleEntity

import java.util.Date

class StopTimeViewHolder(private val binding: ItemStopTimeBinding, private val fontsProvider: FontsProvider) :
    BaseViewHolder<CustomScheduleEntity>(binding.root) {

    override fun bindView(item: CustomScheduleEntity) {
        // The pattern expects an ISO-like timestamp with a zone offset; if parsing returns null,
        // nothing in the block runs and the row's text and colour are not set here.
        item.time.parseDate("yyyy-MM-dd'T'HH:mm:ssZZ")?.apply {
            binding.time.setTextColor(ContextCompat.getColor(
                itemView.context,
                if (before(Date())) R.color.default_subtitle_text_color else R.color.default_text))
            binding.time.text = formatUITimeWithoutTZOffset()
        }
        // Runs whether or not parsing succeeded.
        fontsProvider.bodyFont.applyToViews(binding.time)
    }

}
