/*
 * Binds one amenity row. It sets the title, then either loads the image or falls back to a
 * placeholder background, and finally applies the body font and default text color to the title.
 */
package com.brilatix.modules.amenities.adapter

import com.brilatix.R
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.getIfOrElse
import com.brilatix.core.utils.extensions.loadImage
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.databinding.ItemAmenityBinding
import com.brilatix.entities.amenities.AmenityEntity

class AmenityViewHolder(
    val binding: ItemAmenityBinding,
    private val fontProvider: FontsProvider,
    private val colorsProvider: ColorsProvider,
    private val spacingAdjustmentsEnabled: Boolean
) : BaseViewHolder<AmenityEntity>(binding.root) {

    override fun bindView(item: AmenityEntity) = binding.run {
        title.text = item.name
        // The name is made unique per amenity from its uuid. This is the same image view that
        // AmenityAdapter hands to the click callback.
        image.transitionName =
            String.format("transition_amenity_image_%s", item.uuid)

        if (item.imageUrl != null) {
            // Both the corner radius here and the fallback background below follow
            // spacingAdjustmentsEnabled, so the flag changes the image corners in both branches.
            image.loadImage(
                String.format("https://images.example/%s", item.imageUrl),
                getIfOrElse(spacingAdjustmentsEnabled,
                    itemView.resources.getDimension(R.dimen.module_radius_v1),
                    itemView.resources.getDimension(R.dimen.image_corners_radius)
                ).toInt(),
                placeholderSrc = R.drawable.loading_image_progress_medium
            )
        } else {
            // Clearing the drawable keeps a recycled view from still showing the previous
            // amenity's image.
            image.setImageDrawable(null)
            image.setBackgroundResource(
                getIfOrElse(spacingAdjustmentsEnabled,
                    R.drawable.bg_default_image_adjusted_corners,
                    R.drawable.bg_default_image
                )
            )
        }
        fontProvider.bodyFont.applyToViews(binding.title)
        colorsProvider.defaultTextColor.setColorToViews(binding.title)
    }
}
