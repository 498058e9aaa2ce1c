/*
 * Fills one company row in bindView. The title is set, the tagline is shown only when non-blank,
 * and the logo is loaded from a templated URL or replaced by a default background. The body font
 * and title color are applied last. The adapter then calls setInAppOrdering after the base bind,
 * so the ordering label is set apart from bindView.
 */
package com.brilatix.orderahead.modules.common.companies.adapter

import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.loadImage
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.orderahead.R
import com.brilatix.orderahead.databinding.ItemOrderAheadCompanyBinding
import com.brilatix.orderahead.entities.company.CompanyEntity

class CompanyViewHolder(
    private val binding: ItemOrderAheadCompanyBinding,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider
) : BaseViewHolder<CompanyEntity>(binding.root) {

    override fun bindView(item: CompanyEntity) {
        binding.title.text = item.name
        binding.description?.text = item.tagline
        binding.description?.setVisible(!item.tagline.isNullOrBlank())

        // Without a logo the image gets the default background
        item.logoUrl?.let { logoUrl ->
            val imageUrl = itemView.resources.getString(R.string.default_image_url_builder, logoUrl)
            // The logo URL is formatted into the string template, and the corner radius dimension
            // is truncated to whole pixels.
            binding.image?.loadImage(
                url = imageUrl,
                cornersRadius = itemView.resources.getDimension(R.dimen.image_corners_radius).toInt(),
                placeholderSrc = R.drawable.loading_image_progress_medium
            )
        } ?: binding.image?.run {
            // Recycled holders may still show an earlier logo, so the drawable is cleared before
            // the default background is set.
            setImageDrawable(null)
            setBackgroundResource(R.drawable.bg_default_image)
        }

        // The font is applied even to views hidden above.
        fontsProvider.bodyFont.applyToViews(binding.title, binding.description, binding.inAppOrderingAvailable)

        val defaultTextColor = colorsProvider.defaultTextColor
        // Only the title takes the default color.
        defaultTextColor.setColorToViews(binding.title)
    }

    fun setInAppOrdering(item: CompanyEntity, inAppOrderingText: String?) {
        binding.inAppOrderingAvailable?.also {
            // A null flag counts as disabled and hides the label.
            it.setVisible(item.isOrderingEnabled == true)
            // The text is set even when the label is hidden, and null clears it.
            it.text = inAppOrderingText
        }
    }
}
