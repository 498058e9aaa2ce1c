/*
 * Binds one building to a row of the main building selector: it shows the building's name in the
 * regular body font and lets the caller mark the row as selected or dimmed.
 */
package com.brilatix.modules.main.adapter

import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.databinding.ItemBuildingMainSelectorV1Binding

class MainSelectorBuildingViewHolder(
    private val binding: ItemBuildingMainSelectorV1Binding,
    private val fontsProvider: FontsProvider
) : BaseViewHolder<BuildingEntity>(binding.root) {
    companion object {}

    override fun bindView(item: BuildingEntity) {
        // A null or empty displayName both fall back to name, so the row never shows a blank label
        // when name is set.
        binding.buildingName.text = item.displayName?.ifEmpty { null } ?: item.name
        applyToViews(fontsProvider.bodyRegularFont, binding.buildingName)
    }

    fun selectBuilding(isSelected: Boolean) {
        itemView.isSelected = isSelected
        // Unselected rows stay visible at 60% opacity, and only the selected row is fully opaque.
        binding.buildingName.alpha = if (isSelected) 1f else 0.6f
    }
}
