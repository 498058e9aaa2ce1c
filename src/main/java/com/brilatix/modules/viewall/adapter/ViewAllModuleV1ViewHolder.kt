/*
 * Binds one TraitEntity into a view-all row by setting its title text, partner logo, font and text
 * color. bindView first decides whether the Gecina path applies. On that path it loads a bundled
 * icon resource from gecinaIconsProvider, keyed by utilityName. Otherwise it calls
 * loadPartnerIcon, which draws the entity's icon string as a Font Awesome drawable. The same
 * decision picks the navy text color or the provider's default text color.
 */
package com.brilatix.modules.viewall.adapter

import android.graphics.Color
import com.brilatix.R
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.services.GecinaIconsProvider
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.getFontsAwesomeIcon
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.databinding.ItemViewAllModuleV1Binding
import com.brilatix.entities.trait.TraitEntity

class ViewAllModuleV1ViewHolder(
    val binding: ItemViewAllModuleV1Binding,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider,
    private val gecinaIconsProvider: GecinaIconsProvider,
    private val isGecinaBuilding: Boolean = false,
) : BaseViewHolder<TraitEntity>(binding.root) {

    override fun bindView(item: TraitEntity) {
        binding.title.text = item.text

        val isMatchingClient = "alphaclient".equals("betaclient", ignoreCase = true)
        val useGecinaLogic = isMatchingClient && isGecinaBuilding

        if (useGecinaLogic) {
            // A null utilityName and a provider miss both fall back to loadPartnerIcon; the inner
            // fallback runs only when getIcon returns null.
            item.utilityName?.let { utilityName ->
                gecinaIconsProvider.getIcon(utilityName)?.let { iconRes ->
                    binding.partnerLogo.setImageResource(iconRes)
                    // The bundled icon is tinted navy so it matches the navy title color set
                    // below.
                    binding.partnerLogo.setColorFilter(itemView.context.getColor(R.color.gecina_navy_background))
                } ?: loadPartnerIcon(item, useGecinaLogic)
            } ?: loadPartnerIcon(item, useGecinaLogic)
        } else {
            loadPartnerIcon(item, useGecinaLogic)
        }

        applyToViews(fontsProvider.bodyFont, binding.title)

        // This is the same condition as useGecinaLogic, so the title color always follows the icon
        // choice made above.
        if (isMatchingClient && isGecinaBuilding) {
            binding.title.setTextColor(itemView.context.getColor(R.color.gecina_navy_background))
        } else {
            setColorToViews(colorsProvider.defaultTextColor, binding.title)
        }
    }

    private fun loadPartnerIcon(entity: TraitEntity, isGecinaBuilding: Boolean) {
        // With a null icon, partnerLogo is not touched and keeps whatever image it held before.
        entity.icon?.let {
            // The parameter shadows the field of the same name; bindView passes useGecinaLogic,
            // not the raw building flag.
            val color = if (isGecinaBuilding) {
                itemView.context.getColor(R.color.gecina_navy_background)
            } else {
                Color.BLACK
            }
            binding.partnerLogo.setImageDrawable(itemView.context.getFontsAwesomeIcon(it, color))
        }
    }
}
