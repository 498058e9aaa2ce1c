/*
 * Binds one log entry into a row. bindView writes the entry's SDK name and message into the two
 * text views, then styles both with the body font and default text color taken from the injected
 * providers.
 */
package com.brilatix.modules.localloggerdetails.adapter

import com.brilatix.core.entities.localogger.LocalLoggerDataEntity
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.databinding.ItemLocalLoggerDetailsBinding

class LocalLoggerDetailsViewHolder(
    val binding: ItemLocalLoggerDetailsBinding,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider
) : BaseViewHolder<LocalLoggerDataEntity>(binding.root) {

    override fun bindView(item: LocalLoggerDataEntity) {
        binding.sdkName.text = item.sdkName
        binding.localLoggerMessage.text = item.message

        // Styling runs on every bind, so a recycled row picks up the providers' current font and
        // color.
        fontsProvider.bodyFont.applyToViews(binding.sdkName, binding.localLoggerMessage)
        colorsProvider.defaultTextColor.setColorToViews(binding.sdkName, binding.localLoggerMessage)
    }
}
