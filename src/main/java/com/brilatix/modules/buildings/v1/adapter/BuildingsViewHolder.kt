/*
 * Fills one building row from a BuildingEntity: the name, a street-number-and-route address, fonts
 * and text color from the providers. It also shows or hides the check icon that marks the default
 * building.
 */
package com.brilatix.modules.buildings.v1.adapter

import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.ItemBuildingV1Binding

class BuildingsViewHolder(
    private val binding: ItemBuildingV1Binding,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider
) : BaseViewHolder<BuildingEntity>(binding.root) {

    override fun bindView(item: BuildingEntity) {
        binding.apply {
            // Fall back to the plain name when the display name is missing or empty
            name.text = item.displayName?.takeIf { it.isNotEmpty() } ?: item.name
            address.text = "${item.streetNumber} ${item.route}"
            // Fonts and color are reapplied on every bind, so a recycled row carries the
            // providers' current styling.
            with(fontsProvider) {
                bodyBoldFont.applyToViews(name)
                bodyRegularFont.applyToViews(address)
            }
            colorsProvider.defaultTextColor.setColorToViews(name)
        }
    }

    /**
     * The adapter calls this on each bind, so a recycled row does not keep a stale check.
     */
    fun setDefaultBuilding(isDefault: Boolean) {
        binding.checkIcon.setVisible(isDefault)
    }

}
