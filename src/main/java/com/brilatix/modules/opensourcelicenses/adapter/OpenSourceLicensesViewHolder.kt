/*
 * Fills one license row by formatting a string resource with the project and version. It then
 * applies the providers' body font and default text color to that single text view.
 */
package com.brilatix.modules.opensourcelicenses.adapter

import com.brilatix.R
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.databinding.ItemOpenSourceLisenseBinding
import com.brilatix.entities.opensourcelicense.OpenSourceLicenseEntity

class OpenSourceLicensesViewHolder(
    val binding: ItemOpenSourceLisenseBinding,
    val fontsProvider: FontsProvider,
    val colorsProvider: ColorsProvider
) : BaseViewHolder<OpenSourceLicenseEntity>(binding.root){

    override fun bindView(item: OpenSourceLicenseEntity) {
        binding.name.text =
            itemView.context.getString(R.string.open_source_item_title, item.project, item.version)

        // Font and color are set on every bind, so a recycled row always carries the providers'
        // current values.
        fontsProvider.bodyFont.applyToViews(binding.name)
        colorsProvider.defaultTextColor.setColorToViews(binding.name)
    }
}
