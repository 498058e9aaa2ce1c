/*
 * Fills one maintenance module row. The image gets the primary color and a localized accessibility
 * label, and the title shows the item's text in the body font. When the item has an icon, it
 * appears as a white Font Awesome drawable.
 */
package com.brilatix.modules.maintenance.adapter

import android.graphics.Color

import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.getFontsAwesomeIcon
import com.brilatix.databinding.ItemMaintenanceModuleBinding
import com.brilatix.entities.trait.TraitEntity

class MaintenanceModuleViewHolder(
    val binding: ItemMaintenanceModuleBinding,
    private val primaryColor: Int,
    private val fontsProvider: FontsProvider,
    private val localizedStrings: Map<String, String?>?
) : BaseViewHolder<TraitEntity>(binding.root) {

    override fun bindView(item: TraitEntity) {
        with(binding) {
            image.run {
                setBackgroundColor(primaryColor)
                // Stays null when localizedStrings is null or has no entry for this key.
                contentDescription = localizedStrings?.get("Accessibility_under_maintenance_image")
            }
            title.text = item.text
            item.icon?.let {
                partnerLogo.setImageDrawable(itemView.context.getFontsAwesomeIcon(it, Color.WHITE))
            } ?: run {
                partnerLogo.setImageDrawable(null)
            }

            applyToViews(fontsProvider.bodyFont, title)
        }
    }
}
