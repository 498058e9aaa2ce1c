/*
 * Fills one building row with its name, a remote image loaded by Coil, and the font and text
 * colour from the providers. The adapter runs bindView through its base class and then
 * setDefaultBuilding, which toggles the selection stroke and the check mark for that row.
 */
package com.brilatix.modules.buildings.v2.adapter

import android.view.View

import coil.Coil
import coil.request.ImageRequest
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
import com.brilatix.databinding.ItemBuildingV2Binding

class BuildingsViewHolder(
    val binding: ItemBuildingV2Binding,
    val fontsProvider: FontsProvider,
    val colorsProvider: ColorsProvider
) : BaseViewHolder<BuildingEntity>(binding.root) {
    override fun bindView(item: BuildingEntity) {
        binding.apply {
            // Falls back to name when displayName is null or empty.
            name.text = item.displayName.takeIf { !it.isNullOrEmpty() } ?: item.name

            val imageLoader = Coil.imageLoader(buildingImage.context)
            // The image address is formed by inserting imageUrl into a fixed path. The placeholder
            // is shown until loading finishes, and enqueue fills buildingImage asynchronously.
            val request = ImageRequest.Builder(buildingImage.context)
                .data("https://images.example/%s".format(item.imageUrl))
                .target(buildingImage)
                .placeholder(R.drawable.new_primary_building_loading_image_progress)
                .transformations(RoundedCornersTransformation(0f))
                .build()
            imageLoader.enqueue(request)

            // Font and colour are applied on every bind, so a recycled row never keeps styling
            // from an earlier item.
            fontsProvider.bodyBlackFont.applyToViews(name)
            colorsProvider.defaultTextColor.setColorToViews(name)
        }
    }

    fun setDefaultBuilding(isDefault: Boolean) {
        binding.buildingImageSelectedStroke.setVisible(isDefault)
        // INVISIBLE rather than GONE keeps the mark's space, so the row does not shift when the
        // selection moves.
        binding.selectedBuildingMark.visibility = getIfOrElse(isDefault, View.VISIBLE, View.INVISIBLE)
    }
}
