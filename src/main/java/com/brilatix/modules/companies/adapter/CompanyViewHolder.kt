/*
 * Renders one company row: the title, a transition name on the image that is unique to the
 * company, then either the logo or a default background, and finally the body font and default
 * text color on the title. The fonts provider, colors provider and flag come from the adapter when
 * the holder is created and stay fixed for the holder's life, so every item it binds is styled the
 * same way.
 */
package com.brilatix.modules.companies.adapter

import com.brilatix.R
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyTypeface
import com.brilatix.core.utils.extensions.loadImage
import com.brilatix.core.utils.extensions.resolveIfOrElse
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.databinding.ItemCompanyBinding
import com.brilatix.entities.company.CompanyEntity

class CompanyViewHolder(
    val binding: ItemCompanyBinding,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider,
    private val enableMerchantDirectoryEnhancements: Boolean
) : BaseViewHolder<CompanyEntity>(binding.root) {

    override fun bindView(item: CompanyEntity) {
        binding.apply {
            title.text = item.name
            // Because the name includes the uuid, each image on screen gets its own shared-element
            // name, for example "transition_company_image_abc" for uuid "abc".
            image.transitionName = "transition_company_image_%s".format(item.uuid)
            if (!item.logoUrl.isNullOrEmpty()) {
                // Both branches pick logoUrl, so the flag changes only the corner radius (the
                // image loader has no overlay background).
                image.loadImage(
                    resolveIfOrElse(enableMerchantDirectoryEnhancements,
                        { item.logoUrl },
                        { item.logoUrl }
                    ),
                    placeholderSrc = R.drawable.loading_image_progress_medium,
                    cornersRadius = resolveIfOrElse(enableMerchantDirectoryEnhancements,
                        { binding.image.height / 2 },
                        { 0 }
                    ).toInt()
                )
            } else {
                // Clearing the drawable stops a recycled row from still showing the previous
                // company's logo on top of the default background.
                image.setImageDrawable(null)
                image.setBackgroundResource(R.drawable.bg_default_image)
            }

            // When bodyFont is null, the title keeps whatever typeface it already had.
            fontsProvider.bodyFont?.let(title::applyTypeface)
            colorsProvider.defaultTextColor
                .setColorToViews(title)
        }
    }
}
