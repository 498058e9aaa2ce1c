/*
 * Fills one company row from a CompanyEntity. The name becomes the title and the tagline an
 * optional description. The logo is loaded from a URL built from logoUrl, or a default background
 * is shown when logoUrl is null. Fonts and text color come from the providers and are reapplied on
 * each bind.
 */
package com.brilatix.orderahead.modules.common.inpersoncompanies.adapter

import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.loadImage
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.orderahead.R
import com.brilatix.orderahead.databinding.ItemOrderAheadCompanyInPersonBinding
import com.brilatix.orderahead.entities.company.CompanyEntity

class InPersonCompanyViewHolder(
        private val binding: ItemOrderAheadCompanyInPersonBinding,
        private val fontsProvider: FontsProvider,
        private val colorsProvider: ColorsProvider,
) : BaseViewHolder<CompanyEntity>(binding.root) {

    override fun bindView(item: CompanyEntity) {
        with(binding) {
            title.text = item.name
            // description and image may be absent from the inflated layout, hence the safe calls.
            // A null or blank tagline hides the description.
            description?.text = item.tagline
            description?.setVisible(!item.tagline.isNullOrBlank())

            item.logoUrl.let {
                if (it == null) {
                    // Clearing the drawable stops a recycled row from showing the previous
                    // company's logo.
                    image?.setImageDrawable(null)
                    image?.setBackgroundResource(R.drawable.bg_default_image)
                } else {
                    // logoUrl fills default_image_url_builder. The corner radius dimension is
                    // truncated to whole pixels.
                    image?.loadImage(
                            url = itemView.resources.getString(
                                    R.string.default_image_url_builder, it
                            ),
                            cornersRadius = itemView.resources
                                    .getDimension(R.dimen.image_corners_radius)
                                    .toInt(),
                            placeholderSrc = R.drawable.loading_image_progress_medium
                    )
                }
            }

            fontsProvider.bodyFont.applyToViews(title, description)
            colorsProvider.defaultTextColor.setColorToViews(title)
        }
    }
}
