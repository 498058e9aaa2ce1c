/*
 * Fills one list row with a log source name. Each bind styles the same text view with the body
 * font and the default text color.
 */
package com.brilatix.modules.locallogger.adapter

import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.databinding.ItemLocalLoggerBinding

class LocalLoggerViewHolder(
    val binding: ItemLocalLoggerBinding,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider
) : BaseViewHolder<String>(binding.root) {
    override fun bindView(item: String) {
        binding.accessSdkName.text = item
        // Font and color are set again on every bind, so a recycled row always shows the
        // providers' current values.
        fontsProvider.bodyFont.applyToViews(binding.accessSdkName)
        colorsProvider.defaultTextColor.setColorToViews(binding.accessSdkName)
    }
}
