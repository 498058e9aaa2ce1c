/*
 * Binds one building row of the selector. The name shows a non-empty displayName, or else name.
 * The image is loaded from a URL built out of imageUrl, with a loading placeholder while it loads.
 * The name gets the body font, or a default typeface at weight 500, and the default text color.
 * bindView leaves the selection markers alone; setDefaultBuilding sets them, and
 * MainSelectorBuildingAdapterV2 calls it on every bind after super.onBindViewHolder.
 */
package com.brilatix.modules.main.adapter

import android.graphics.Typeface
import android.view.View
import coil.load
import coil.transform.RoundedCornersTransformation
import com.brilatix.R
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.getIfOrElse
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.ItemBuildingMainSelectorV2Binding

class BuildingsViewHolder(
    private val binding: ItemBuildingMainSelectorV2Binding,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider
) : BaseViewHolder<BuildingEntity>(binding.root) {

    override fun bindView(item: BuildingEntity) {
        val displayName = item.displayName?.takeIf { it.isNotEmpty() } ?: item.name
        binding.name.text = displayName

        // imageUrl fills the single %s slot after the fixed prefix.
        val imageUrl = IMAGE_URL_PATTERN.format(item.imageUrl)

        binding.buildingImage.load(imageUrl) {
            placeholder(R.drawable.new_primary_building_loading_image_progress)
            // A radius of 0 keeps the corners square.
            transformations(RoundedCornersTransformation(0f))
        }

        // The fallback typeface is applied whenever the left side evaluates to null, such as when
        // no body font is set.
        fontsProvider.bodyFont?.applyToViews(binding.name) ?:
        Typeface.create(Typeface.DEFAULT, FONT_WEIGHT, false).applyToViews(binding.name)

        colorsProvider.defaultTextColor.setColorToViews(binding.name)
    }

    fun setDefaultBuilding(isDefault: Boolean) {
        binding.buildingImageSelectedStroke.setVisible(isDefault)
        // INVISIBLE rather than GONE keeps the mark's space, so the row layout does not shift when
        // the selection changes.
        binding.selectedBuildingMark.visibility = isDefault.getIfOrElse(View.VISIBLE, View.INVISIBLE)
    }

    private companion object {
        private const val IMAGE_URL_PATTERN = "https://images.example/%s"
        private const val FONT_WEIGHT = 500
    }
}
